/*
 * Gives TwoLineAdapter the config setups, with getName and getMacAddress as the two text
 * extractors and the listener's callback as the selection action.
 */
package handlers;

import adapter.TwoLineAdapter;

import java.util.List;

import models.ConfigSetupObject;

public final class ConfigSetupSelectionHandler extends TwoLineAdapter<ConfigSetupObject> {
    public interface ConfigSetupListener {
        void onConfigSetupSelected(ConfigSetupObject configSetupObject);
    }

    public ConfigSetupSelectionHandler(List<ConfigSetupObject> items, ConfigSetupListener listener) {
        // The method reference binds the listener right away, so a null listener throws
        // NullPointerException here.
        super(items, ConfigSetupObject::getName, ConfigSetupObject::getMacAddress, listener::onConfigSetupSelected);
    }
}
