package l2;

/**
 * A recorded clip; dateValue is "/Date(<epoch ms>-0500)/".
 */
public final class ClipUrl {
    private String dateValue;
    private int clipId;

    public String getDateValue() {
        return dateValue;
    }

    public int getClipId() {
        return clipId;
    }
}
