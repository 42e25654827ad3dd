package listeners;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.norvolix.myslomins.R;
import com.norvolix.myslomins.activity.SecurityActivity;

/**
 * Codes 0 to 2 take the security code screen's answer: 0 connects with the code (cancelled: the
 * screen closes), 1 disarms and 2 arms the panel (cancelled: nothing is sent). Code 3 colours the
 * toolbar by the connection.
 */
public final class SecurityResultCallback implements ActivityResultCallback<ActivityResult>, Observer<Boolean> {
    private static final String[] COMMANDS = {null, "disarm", "arm"};
    private final SecurityActivity activity;
    private final int code;

    public SecurityResultCallback(SecurityActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            if (code == 0) {
                activity.finish();
            }
            return;
        }
        activity.securityCode = activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("SecurityCode", null);
        activity.viewModel.loadDevice(activity.appSid, activity.device.getDeviceKey(), activity.securityCode, COMMANDS[code], false, null, true);
    }

    @Override
    public void onChanged(Boolean connected) {
        activity.binding.toolbar.root.setBackgroundColor(ContextCompat.getColor(activity, connected ? R.color.online : R.color.offline));
    }
}
