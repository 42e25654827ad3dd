package l2;

import java.util.List;

import model.StatusResponse;

/**
 * A device's state after a command: the fields that apply to its type are set.
 */
public final class CommandResponse extends StatusResponse {
    private String message;
    private boolean armed;
    private List<Zone> zones;

    public String getMessage() {
        return message;
    }

    public boolean isArmed() {
        return armed;
    }

    public List<Zone> getZones() {
        return zones;
    }
}
