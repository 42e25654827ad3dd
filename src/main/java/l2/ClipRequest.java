/*
 * An immutable request value that pairs an appSid with one clip's id.
 */
package l2;

public final class ClipRequest {
    private final String appSid;
    private final int clipId;

    public ClipRequest(String appSid, int clipId) {
        this.appSid = appSid;
        this.clipId = clipId;
    }
}
