/*
 * Sign-in request body holding the user name, the password, whether to keep the login, and the
 * phone's device id, OS name and OS version. Getters exist only for the first three.
 */
package model;

public final class LoginRequest {
    private final String userName, password, deviceId, os, osVersion;
    private final boolean isKeepLogin;

    public LoginRequest(String userName, String password, boolean isKeepLogin, String deviceId, String os, String osVersion) {
        this.userName = userName;
        this.password = password;
        this.isKeepLogin = isKeepLogin;
        this.deviceId = deviceId;
        this.os = os;
        this.osVersion = osVersion;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public boolean getIsKeepLogin() {
        return isKeepLogin;
    }
}
