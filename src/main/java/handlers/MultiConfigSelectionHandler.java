/*
 * Gives TwoLineAdapter the devices, with getName and getDeviceKey as the two text extractors and
 * the listener's callback as the selection action.
 */
package handlers;

import adapter.TwoLineAdapter;

import java.util.List;

import models.DeviceSetupObject;

public final class MultiConfigSelectionHandler extends TwoLineAdapter<DeviceSetupObject> {
    public interface DeviceSelectionListener {
        void onDeviceSelected(DeviceSetupObject deviceSetupObject);
    }

    public MultiConfigSelectionHandler(List<DeviceSetupObject> items, DeviceSelectionListener listener) {
        // The method reference binds the listener right away, so a null listener throws
        // NullPointerException here.
        super(items, DeviceSetupObject::getName, DeviceSetupObject::getDeviceKey, listener::onDeviceSelected);
    }
}
