/*
 * Base request that names one camera by appSid and device key. toString prints the subclass's
 * simple name and the key, but not the appSid.
 */
package model;

public class VideoRequest {
    private final String appSid, deviceKey;

    public VideoRequest(String appSid, String deviceKey) {
        this.appSid = appSid;
        this.deviceKey = deviceKey;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + deviceKey + "}";
    }
}
