/*
 * Request body with an appSid, a device key and a security code. It has no getters.
 */
package model;

public final class RefreshCacheInfo {
    private final String appSid, deviceKey, securityCode;

    public RefreshCacheInfo(String appSid, String deviceKey, String securityCode) {
        this.appSid = appSid;
        this.deviceKey = deviceKey;
        this.securityCode = securityCode;
    }
}
