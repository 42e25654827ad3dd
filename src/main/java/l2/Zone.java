/*
 * Holds one zone's id, name, the two labels its bypass button shows, and its bypassed flag.
 * setBypassed is the only setter, and ZoneListAdapter shows a change on the next bind.
 */
package l2;

public final class Zone {
    private int zoneId;
    private String name, bypassedLabel, normalLabel;
    private boolean bypassed;

    public int getZoneId() {
        return zoneId;
    }

    public String getName() {
        return name;
    }

    public String getBypassedLabel() {
        return bypassedLabel;
    }

    public String getNormalLabel() {
        return normalLabel;
    }

    public boolean isBypassed() {
        return bypassed;
    }

    public void setBypassed(boolean bypassed) {
        this.bypassed = bypassed;
    }
}
