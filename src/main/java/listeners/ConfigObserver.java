/*
 * Shows the setup list in the config screen's RecyclerView through a ConfigSetupSelectionHandler
 * when code is 0; any other code toasts the observed value.
 */
package listeners;

import com.norvolix.myslomins.activity.ConfigActivity;

import handlers.ConfigSetupSelectionHandler;

import models.ConfigSetupObject;

public final class ConfigObserver extends ListObserver<ConfigSetupObject> {
    public ConfigObserver(ConfigActivity activity, int code) {
        super(activity, code, activity.binding.recyclerView, items -> new ConfigSetupSelectionHandler(items, activity));
    }
}
