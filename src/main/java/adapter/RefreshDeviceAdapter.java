/*
 * Lists devices by name above type, the same way DeviceAdapter does, but a tap hands the device to
 * the listener's refreshDevice instead.
 */
package adapter;

import java.util.List;

import model.Device;

public final class RefreshDeviceAdapter extends TwoLineAdapter<Device> {
    public interface OnRefreshDeviceClickListener {
        void refreshDevice(Device device);
    }

    public RefreshDeviceAdapter(List<Device> devices, OnRefreshDeviceClickListener listener) {
        super(devices, Device::getName, Device::getType, listener::refreshDevice);
    }
}
