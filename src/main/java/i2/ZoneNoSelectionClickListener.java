package i2;

import android.app.AlertDialog;
import android.view.View;

import c3.a_2;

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
        if (activity.viewModel.updatedZones.isEmpty()) {
            builder.show();
            return;
        }
        ExecuteCommandInfo command = new ExecuteCommandInfo(activity.appSid, activity.deviceKey, activity.securityCode, "bypass", true, activity.viewModel.updatedZones, false);
        activity.viewModel.repository.b.executeCommand(command).d(e3.a_2.a).f(e3.a_2.a).a(p2.a_2.a()).b(new a_2<CommandResponse>() {
            @Override
            public void f(CommandResponse response) {
                if (response.getStatus() == 1) {
                    activity.finish();
                } else {
                    activity.viewModel.errorData.setValue(response.getMessage());
                }
            }

            @Override
            public void b() {
            }

            @Override
            public void e(Throwable error) {
                activity.viewModel.errorData.setValue(error.getMessage());
            }
        });
    }
}
