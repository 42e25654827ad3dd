package callbacks;

import com.norvolix.myslomins.activity.ThermostatActivity;

import listeners.ScreenClickListener;

/**
 * Code 0 leaves the screen; code 1 connects to the thermostat again.
 */
public final class ThermostatClickListener extends ScreenClickListener {
    public ThermostatClickListener(ThermostatActivity activity, int code) {
        super(activity, code, () -> activity.connectDevice(activity.appSid, activity.device.getDeviceKey()));
    }
}
