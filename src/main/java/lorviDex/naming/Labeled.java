package lorviDex.naming;

/**
 * Interface representing items with a display name.
 */
public interface Labeled {
    /**
     * Returns the current label.
     */
    String getLabel();
}
