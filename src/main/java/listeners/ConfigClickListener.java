package listeners;

import com.norvolix.myslomins.activity.ConfigActivity;

/**
 * Code 0 leaves the screen; code 1 reloads the list.
 */
public final class ConfigClickListener extends ScreenClickListener {
    public ConfigClickListener(ConfigActivity activity, int code) {
        super(activity, code, () -> activity.viewModel.load(activity.appSid));
    }
}
