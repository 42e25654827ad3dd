package l2;

import java.util.List;

/**
 * One command to one device. A null command only reads the device's state; zones names the zones
 * a zone command applies to.
 */
public final class ExecuteCommandInfo {
    private final String appSid, deviceKey, securityCode, command;
    private final boolean isZone, isStatus;
    private final List<Integer> zones;

    public ExecuteCommandInfo(String appSid, String deviceKey, String securityCode, String command, boolean isZone, List<Integer> zones, boolean isStatus) {
        this.appSid = appSid;
        this.deviceKey = deviceKey;
        this.securityCode = securityCode;
        this.command = command;
        this.isZone = isZone;
        this.zones = zones;
        this.isStatus = isStatus;
    }
}
