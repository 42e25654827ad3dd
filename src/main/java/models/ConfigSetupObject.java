package models;

/**
 * One entry of the system setup list; its code tells which screen manages it.
 */
public class ConfigSetupObject {
    private String code, macAddress, name;

    public String getCode() {
        return code;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + code + ", " + macAddress + ", " + name + "}";
    }
}
