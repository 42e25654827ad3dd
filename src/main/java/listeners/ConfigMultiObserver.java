/*
 * Shows the devices of one setup entry in the multi-config screen's RecyclerView through a
 * MultiConfigSelectionHandler when code is 0; any other code toasts the observed value.
 */
package listeners;

import com.norvolix.myslomins.activity.ConfigMultiActivity;

import handlers.MultiConfigSelectionHandler;

import models.DeviceSetupObject;

public final class ConfigMultiObserver extends ListObserver<DeviceSetupObject> {
    public ConfigMultiObserver(ConfigMultiActivity activity, int code) {
        super(activity, code, activity.binding.recyclerView, items -> new MultiConfigSelectionHandler(items, activity));
    }
}
