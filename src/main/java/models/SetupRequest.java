package models;

/**
 * Asks for the setup list, the devices of one entry (code, macAddress) or the settings of one
 * device (deviceKey, empty for the panel itself).
 */
public final class SetupRequest {
    private final String appSid, code, macAddress, deviceKey;

    public SetupRequest(String appSid, String code, String macAddress, String deviceKey) {
        this.appSid = appSid;
        this.code = code;
        this.macAddress = macAddress;
        this.deviceKey = deviceKey;
    }
}
