/*
 * A status reply that lists devices; getDevices returns an empty list instead of null when none
 * were sent.
 */
package model;

import java.util.Collections;
import java.util.List;

public final class DevicesInfoResponse extends StatusResponse {
    private List<Device> devices;

    public List<Device> getDevices() {
        return devices == null ? Collections.emptyList() : devices;
    }
}
