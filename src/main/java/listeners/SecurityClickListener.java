/*
 * Handles the security screen's buttons: code 0 closes the screen, and any other code opens
 * ZonesActivity for the panel with the device's key as the "DeviceKey" extra.
 */
package listeners;

import android.content.Intent;

import com.norvolix.myslomins.activity.SecurityActivity;
import com.norvolix.myslomins.activity.ZonesActivity;

/**
 * Code 0 leaves the screen; code 1 opens the panel's zones.
 */
public final class SecurityClickListener extends ScreenClickListener {
    public SecurityClickListener(SecurityActivity activity, int code) {
        super(activity, code, () -> activity.startActivity(new Intent(activity, ZonesActivity.class).putExtra("DeviceKey", activity.device.getDeviceKey())));
    }
}
