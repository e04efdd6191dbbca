package lorviDex.settings2;

/**
 * Marks knob action fields.
 */
public @interface KnobField {
}
