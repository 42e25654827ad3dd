package listeners;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.norvolix.myslomins.R;
import com.norvolix.myslomins.activity.SwitchActivity;

import l2.CommandResponse;

/**
 * Code 0 shows the switch's state, and its control sends "on" or "off"; code 1 colours the
 * toolbar by the connection.
 */
public final class SwitchObserver implements Observer<Object> {
    private final SwitchActivity activity;
    private final String appSid;
    private final int code;

    public SwitchObserver(SwitchActivity activity, String appSid, int code) {
        this.activity = activity;
        this.appSid = appSid;
        this.code = code;
    }

    @Override
    public void onChanged(Object value) {
        if (code == 1) {
            activity.binding.toolbar.root.setBackgroundColor(ContextCompat.getColor(activity, (Boolean) value ? R.color.online : R.color.offline));
            return;
        }
        activity.binding.switchControl.setOnCheckedChangeListener(null);
        activity.binding.switchControl.setChecked(((CommandResponse) value).isOn());
        activity.binding.switchControl.setOnCheckedChangeListener((control, on) ->
                activity.viewModel.loadDevice(appSid, activity.device.getDeviceKey(), activity.securityCode, on ? "on" : "off"));
    }
}
