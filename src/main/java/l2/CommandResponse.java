package l2;

import java.util.List;

import model.StatusResponse;

/**
 * A device's state after a command: the fields that apply to its type are set.
 */
public final class CommandResponse extends StatusResponse {
    private String message;
    private boolean armed, on, locked;
    private int temperature, setPoint;
    private List<Zone> zones;

    public String getMessage() {
        return message;
    }

    public boolean isArmed() {
        return armed;
    }

    public boolean isOn() {
        return on;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getSetPoint() {
        return setPoint;
    }

    public List<Zone> getZones() {
        return zones;
    }
}
