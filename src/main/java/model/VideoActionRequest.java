package model;

/**
 * Steers a camera: up, down, left, right or home.
 */
public final class VideoActionRequest extends VideoRequest {
    private final String action;

    public VideoActionRequest(String appSid, String deviceKey, String action) {
        super(appSid, deviceKey);
        this.action = action;
    }
}
