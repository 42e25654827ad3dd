/*
 * Passes each devices reply's list to RefreshPanelViewModel.devicesInfo whatever its status. A
 * reply without devices posts an empty list, and errors are only logged, leaving devicesInfo as it
 * was.
 */
package viewmodel;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import model.DevicesInfoResponse;

public final class DevicesInfoSubscriber extends DisposableObserver<DevicesInfoResponse> {
    private final RefreshPanelViewModel viewModel;

    public DevicesInfoSubscriber(RefreshPanelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(DevicesInfoResponse response) {
        viewModel.devicesInfo.setValue(response.getDevices());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        Log.e("DevicesInfo", error.toString());
    }
}
