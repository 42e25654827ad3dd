/*
 * When the security code screen returns RESULT_OK, the stored code is put on the switch screen and
 * the switch connects again; otherwise the switch screen closes.
 */
package listeners;

import com.norvolix.myslomins.activity.SwitchActivity;

public final class SwitchSecurityCodeCallback extends SecurityCodeResult {
    public SwitchSecurityCodeCallback(SwitchActivity activity) {
        super(activity, code -> {
            activity.securityCode = code;
            activity.connectDevice(activity.appSid, activity.device.getDeviceKey());
        });
    }
}
