/*
 * Handles the login error dialog's items by index: 1 opens the dialer with a number filled in, 2
 * opens WebViewActivity with the page passed as the "URL" extra, and any other index dismisses.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norvolix.myslomins.activity.WebViewActivity;

/**
 * The login error's choices: try again, call customer support, or reset the password.
 */
public final class LoginErrorDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public LoginErrorDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 1) {
            // ACTION_DIAL only fills in the number; the user still has to place the call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:18005550100")));
        } else if (which == 2) {
            activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", "https://portal.example/Account/ForgotPassword"));
        } else {
            dialog.dismiss();
        }
    }
}
