package listeners;

import com.norvolix.myslomins.activity.ConfigMultiActivity;

/**
 * Code 0 leaves the screen; code 1 reloads the list.
 */
public final class ConfigMultiClickListener extends ScreenClickListener {
    public ConfigMultiClickListener(ConfigMultiActivity activity, int code) {
        super(activity, code, () -> activity.viewModel.load(activity.appSid, activity.code, activity.macAddress));
    }
}
