/*
 * Sends the zone bypass from the zones screen. On a click it wraps the view model's collected zone
 * ids, together with the appSid, device key and security code, in an ExecuteCommandInfo and
 * subscribes to executeCommand. The request runs on the io scheduler and the answer comes back on
 * the main thread. A status of 1 finishes the activity; any other status, or a failed request, is
 * written to the view model's errorData.
 */
package i2;

import android.app.AlertDialog;
import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.norvolix.myslomins.activity.ZonesActivity;

import l2.CommandResponse;
import l2.ExecuteCommandInfo;

/**
 * Sends the bypass command for the selected zones and closes the screen once the server has
 * done it; with no zone selected it shows the builder's dialog.
 */
public final class ZoneNoSelectionClickListener implements View.OnClickListener {
    private final ZonesActivity activity;
    private final AlertDialog.Builder builder;

    public ZoneNoSelectionClickListener(ZonesActivity activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        // An empty updatedZones list means there is nothing to bypass, so no request is sent.
        if (activity.viewModel.updatedZones.isEmpty()) {
            builder.show();
            return;
        }
        // The arguments set isZone to true and isStatus to false, and the updatedZones list is
        // stored by reference, not copied.
        ExecuteCommandInfo command = new ExecuteCommandInfo(activity.appSid, activity.deviceKey, activity.securityCode, "bypass", true, activity.viewModel.updatedZones, false);
        // Switching to the main thread is required because LiveData.setValue throws on any other
        // thread, and finish belongs on the UI thread.
        activity.viewModel.repository.apiService.executeCommand(command).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<CommandResponse>() {
            @Override
            public void onNext(CommandResponse response) {
                if (response.getStatus() == 1) {
                    activity.finish();
                } else {
                    activity.viewModel.errorData.setValue(response.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                // getMessage may return null, in which case null is what gets posted.
                activity.viewModel.errorData.setValue(error.getMessage());
            }
        });
    }
}
