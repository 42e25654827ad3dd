/*
 * A click listener whose only action is to finish the activity it was given, which returns to the
 * screen beneath it.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen it was given.
 */
public final class AboutBackClickListener implements View.OnClickListener {
    private final Activity activity;

    public AboutBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
