/*
 * Sign-in reply with appsid, a location flag and a refresh flag. toString prints only result and
 * appsid, leaving out both flags.
 */
package model;

/**
 * result is 1 when the user name and password were accepted.
 */
public final class LoginResponse {
    private int result, isLocEnable;
    private String appsid;
    private boolean refresh;

    public int getResult() {
        return result;
    }

    public int getIsLocEnable() {
        return isLocEnable;
    }

    public String getAppsid() {
        return appsid;
    }

    public boolean getRefresh() {
        return refresh;
    }

    @Override
    public String toString() {
        return "LoginResponse{result=" + result + ", appsid=" + appsid + "}";
    }
}
