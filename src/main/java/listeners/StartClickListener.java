/*
 * Handles the start screen's buttons: code 0 opens LoginActivity and any other code opens
 * AboutActivity. Unlike ScreenClickListener, no code here finishes the start screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.norvolix.myslomins.activity.AboutActivity;
import com.norvolix.myslomins.activity.LoginActivity;
import com.norvolix.myslomins.activity.StartActivity;

/**
 * Code 0 opens the login, code 1 the about screen.
 */
public final class StartClickListener implements View.OnClickListener {
    private final StartActivity activity;
    private final int code;

    public StartClickListener(StartActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // The code is fixed at construction, so each instance always opens the same screen.
        activity.startActivity(new Intent(activity, code == 0 ? LoginActivity.class : AboutActivity.class));
    }
}
