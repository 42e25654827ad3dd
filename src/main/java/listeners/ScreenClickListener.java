package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Code 0 closes the screen; any other code runs the screen's action for it.
 */
public class ScreenClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int code;
    private final Runnable action;

    public ScreenClickListener(Activity activity, int code, Runnable action) {
        this.activity = activity;
        this.code = code;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (code == 0) {
            activity.finish();
        } else {
            action.run();
        }
    }
}
