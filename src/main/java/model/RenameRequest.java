/*
 * Request body with the appSid, device key and new name; RenameClickListener sends the name
 * trimmed and non-empty.
 */
package model;

public final class RenameRequest {
    private final String appSid, deviceKey, name;

    public RenameRequest(String appSid, String deviceKey, String name) {
        this.appSid = appSid;
        this.deviceKey = deviceKey;
        this.name = name;
    }
}
