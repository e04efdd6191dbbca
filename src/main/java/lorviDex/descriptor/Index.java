package lorviDex.descriptor;

/**
 * Marks an int parameter that is a plain index, not a mapped value.
 */
public @interface Index {
}
