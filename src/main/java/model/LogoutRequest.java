/*
 * Logout request body that carries only the appSid it was built with.
 */
package model;

public final class LogoutRequest {
    private final String appSid;

    public LogoutRequest(String appSid) {
        this.appSid = appSid;
    }
}
