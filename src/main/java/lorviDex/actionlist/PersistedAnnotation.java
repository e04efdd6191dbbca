package lorviDex.actionlist;

/**
 * A marker with no members for a value that is kept with the saved state of its screen or
 * control.
 */
public @interface PersistedAnnotation {
}
