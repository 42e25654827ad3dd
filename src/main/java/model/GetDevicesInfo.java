package model;

/**
 * Asks for the devices of one kind ("RCM": the devices the panel manages).
 */
public final class GetDevicesInfo {
    private final String appSid, type;

    public GetDevicesInfo(String appSid, String type) {
        this.appSid = appSid;
        this.type = type;
    }
}
