/*
 * A status reply holding a list of T; unlike getDevices and getMessages, getItems can return null.
 */
package models;

import java.util.List;

import model.StatusResponse;

public final class SetupResponse<T> extends StatusResponse {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
