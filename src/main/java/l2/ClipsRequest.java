package l2;

/**
 * Asks for a camera's clips of one day ("yyyy-MM-dd"), or of all days when day is empty.
 */
public final class ClipsRequest {
    private final String appSid, deviceKey, day;

    public ClipsRequest(String appSid, String deviceKey, String day) {
        this.appSid = appSid;
        this.deviceKey = deviceKey;
        this.day = day;
    }
}
