package models;

/**
 * One setting of a device: its name and current value.
 */
public final class Setting {
    private String name, value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
