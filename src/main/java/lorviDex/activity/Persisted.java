package lorviDex.activity;

/**
 * Marks fields that hold state of an activity or of the activity stack.
 */
public @interface Persisted {
}
