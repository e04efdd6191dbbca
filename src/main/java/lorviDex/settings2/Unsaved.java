package lorviDex.settings2;

/**
 * Marks a field as unsaved.
 */
public @interface Unsaved {
}
