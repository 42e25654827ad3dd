package listeners;

import com.norvolix.myslomins.activity.SwitchActivity;

import l2.CommandResponse;

/**
 * Code 0 shows the switch's state, and its control sends "on" or "off"; code 1 colours the
 * toolbar by the connection.
 */
public final class SwitchObserver extends DeviceStateObserver {
    private final SwitchActivity activity;
    private final String appSid;

    public SwitchObserver(SwitchActivity activity, String appSid, int code) {
        super(activity.binding.toolbar.root, code == 1);
        this.activity = activity;
        this.appSid = appSid;
    }

    @Override
    protected void show(CommandResponse state) {
        activity.binding.switchControl.setOnCheckedChangeListener(null);
        activity.binding.switchControl.setChecked(state.isOn());
        activity.binding.switchControl.setOnCheckedChangeListener((control, on) ->
                activity.viewModel.loadDevice(appSid, activity.device.getDeviceKey(), activity.securityCode, on ? "on" : "off"));
    }
}
