/*
 * Routes the help dialog's item clicks: indexes 0, 1 and 2 start the user-name, password and call
 * intents given to the constructor, and any higher index dismisses the dialog.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * The help dialog's items: the first three start their intents, the last cancels.
 */
public final class HelpDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final Intent[] intents;

    public HelpDialogListener(Activity activity, Intent usernameIntent, Intent passwordIntent, Intent callIntent) {
        this.activity = activity;
        this.intents = new Intent[] {usernameIntent, passwordIntent, callIntent};
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For example, which 3 is not below the array's length of three, so it dismisses.
        if (which < intents.length) {
            activity.startActivity(intents[which]);
        } else {
            dialog.dismiss();
        }
    }
}
