package model;

/**
 * status 1 is success and 3 an expired session; any other value is a failure.
 */
public class StatusResponse {
    private int status;

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{status=" + status + "}";
    }
}
