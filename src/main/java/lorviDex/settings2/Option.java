package lorviDex.settings2;

/**
 * Simple immutable pair of a value and its display label.
 *
 */
public final class Option {

    /**
     * The numeric value this option represents.
     */
    public final int value;

    /**
     * Display label.
     */
    public final String label;

    /**
     * Creates a new Option.
     *
     * @param value Numeric value
     * @param label Display label
     */
    public Option(int value, String label) {
        // Both fields are stored as given, without checks, so label may be null.
        this.value = value;
        this.label = label;
    }
}
