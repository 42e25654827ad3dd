/*
 * Handles the security code screen's confirm button. An entered code is saved under "SecurityCode"
 * through the given preferences editor, then the screen returns RESULT_OK and finishes, so the
 * screen that asked for the code can read it back from preferences.
 */
package listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import com.norvolix.myslomins.activity.SecurityCodeActivity;

/**
 * Stores the entered security code and returns RESULT_OK, or shows the error dialog when the code
 * is empty.
 */
public final class SecurityCodeConfirmListener implements View.OnClickListener {
    private final SecurityCodeActivity activity;
    private final AlertDialog.Builder builder;
    private final SharedPreferences.Editor editor;

    public SecurityCodeConfirmListener(SecurityCodeActivity activity, AlertDialog.Builder builder, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.builder = builder;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        String code = activity.binding.codeEdit.getText().toString();
        // Only an empty string is rejected; a code made of spaces is stored as it is.
        if (code.isEmpty()) {
            builder.setMessage("Please enter your security code.").show();
            return;
        }
        editor.putString("SecurityCode", code).apply();
        // The result must be set before finish() so that the caller receives RESULT_OK rather than
        // a cancellation.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
