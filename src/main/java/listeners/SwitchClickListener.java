package listeners;

import com.norvolix.myslomins.activity.SwitchActivity;

/**
 * Code 0 leaves the screen; code 1 connects to the switch again.
 */
public final class SwitchClickListener extends ScreenClickListener {
    public SwitchClickListener(SwitchActivity activity, int code) {
        super(activity, code, () -> activity.connectDevice(activity.appSid, activity.device.getDeviceKey()));
    }
}
