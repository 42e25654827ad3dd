/*
 * Shows a device's settings in the screen's RecyclerView when code is 0, with each Setting's name
 * and value given to TwoLineAdapter and an empty row-click callback; other codes toast the value.
 */
package listeners;

import adapter.TwoLineAdapter;

import com.norvolix.myslomins.activity.ConfigSingleActivity;

import models.Setting;

public final class ConfigSingleObserver extends ListObserver<Setting> {
    public ConfigSingleObserver(ConfigSingleActivity activity, int code) {
        super(activity, code, activity.binding.recyclerView, items -> new TwoLineAdapter<>(items, Setting::getName, Setting::getValue, setting -> { }));
    }
}
