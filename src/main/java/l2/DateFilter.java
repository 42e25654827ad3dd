package l2;

/**
 * A day the clips can be narrowed to: its label in the popup and its "yyyy-MM-dd" value, empty
 * for all days.
 */
public final class DateFilter {
    public final String label;
    private final String value;

    public DateFilter(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label;
    }
}
