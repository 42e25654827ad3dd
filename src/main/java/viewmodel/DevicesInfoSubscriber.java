package viewmodel;

import android.util.Log;

import c3.a_2;

import model.DevicesInfoResponse;

public final class DevicesInfoSubscriber extends a_2<DevicesInfoResponse> {
    private final RefreshPanelViewModel viewModel;

    public DevicesInfoSubscriber(RefreshPanelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(DevicesInfoResponse response) {
        viewModel.devicesInfo.setValue(response.getDevices());
    }

    @Override
    public void b() {
    }

    @Override
    public void e(Throwable error) {
        Log.e("DevicesInfo", error.toString());
    }
}
