package callbacks;

import com.norvolix.myslomins.activity.ThermostatActivity;

import l2.CommandResponse;

import listeners.DeviceStateObserver;

/**
 * Code 0 shows the temperature and the set point, whose up and down buttons send a new set point;
 * code 1 colours the toolbar by the connection.
 */
public final class ThermostatObserver extends DeviceStateObserver {
    private final ThermostatActivity activity;
    private final String appSid;

    public ThermostatObserver(ThermostatActivity activity, String appSid, int code) {
        super(activity.binding.toolbar.toolbarLayout, code == 1);
        this.activity = activity;
        this.appSid = appSid;
    }

    @Override
    protected void show(CommandResponse state) {
        int setPoint = state.getSetPoint();
        activity.binding.currentTempText.setText(state.getTemperature() + "°");
        activity.binding.setPointText.setText(setPoint + "°");
        activity.binding.upButton.setOnClickListener(view -> send(setPoint + 1));
        activity.binding.downButton.setOnClickListener(view -> send(setPoint - 1));
    }

    private void send(int setPoint) {
        activity.viewModel.loadThermostat(appSid, activity.device.getDeviceKey(), activity.securityCode, "setpoint=" + setPoint);
    }
}
