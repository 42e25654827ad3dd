package model;

/**
 * status 1 carries the stream's url and whether the camera can be steered (control) and shows an
 * overlay.
 */
public final class VideoResponse extends StatusResponse {
    private String url;
    private boolean controlEnabled, overlayEnabled;

    public String getUrl() {
        return url;
    }

    public boolean isControlEnabled() {
        return controlEnabled;
    }

    public boolean isOverlayEnabled() {
        return overlayEnabled;
    }
}
