package listeners;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.function.Consumer;

/**
 * The answer of the security code screen: on RESULT_OK the code it stored is handed on, otherwise
 * the screen that asked for it closes.
 */
public class SecurityCodeResult implements ActivityResultCallback<ActivityResult> {
    private final Activity activity;
    private final Consumer<String> onCode;

    public SecurityCodeResult(Activity activity, Consumer<String> onCode) {
        this.activity = activity;
        this.onCode = onCode;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            onCode.accept(activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("SecurityCode", null));
        } else {
            activity.finish();
        }
    }
}
