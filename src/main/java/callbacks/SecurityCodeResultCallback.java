/*
 * Supplies SecurityCodeResult with an action that first stores the entered code on the thermostat
 * activity and then calls its connectDevice with appSid and the device key.
 */
package callbacks;

import com.norvolix.myslomins.activity.ThermostatActivity;

import listeners.SecurityCodeResult;

public final class SecurityCodeResultCallback extends SecurityCodeResult {
    public SecurityCodeResultCallback(ThermostatActivity activity) {
        super(activity, code -> {
            activity.securityCode = code;
            activity.connectDevice(activity.appSid, activity.device.getDeviceKey());
        });
    }
}
