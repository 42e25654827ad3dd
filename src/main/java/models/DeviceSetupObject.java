package models;

/**
 * A device that one setup entry manages.
 */
public final class DeviceSetupObject extends ConfigSetupObject {
    private String deviceKey;

    public String getDeviceKey() {
        return deviceKey;
    }
}
