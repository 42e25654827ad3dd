/*
 * Handles the single-device config screen's buttons: code 0 finishes the screen, and any other
 * code starts RenameActivity with the screen's current name and device key as the "Name" and
 * "DeviceKey" extras.
 */
package listeners;

import android.content.Intent;

import com.norvolix.myslomins.activity.ConfigSingleActivity;
import com.norvolix.myslomins.activity.RenameActivity;

/**
 * Code 0 leaves the screen; code 1 opens Rename for the device.
 */
public final class ConfigSingleClickListener extends ScreenClickListener {
    public ConfigSingleClickListener(ConfigSingleActivity activity, int code) {
        super(activity, code, () -> activity.startActivity(new Intent(activity, RenameActivity.class)
                .putExtra("Name", activity.name).putExtra("DeviceKey", activity.deviceKey)));
    }
}
