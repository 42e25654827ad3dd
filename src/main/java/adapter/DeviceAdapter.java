/*
 * Shows each device as a two-line row, its name above its type, and passes a tapped device to the
 * listener's openDevice.
 */
package adapter;

import java.util.List;

import model.Device;

public final class DeviceAdapter extends TwoLineAdapter<Device> {
    public interface OnDeviceClickListener {
        void openDevice(Device device);
    }

    public DeviceAdapter(List<Device> devices, OnDeviceClickListener listener) {
        super(devices, Device::getName, Device::getType, listener::openDevice);
    }
}
