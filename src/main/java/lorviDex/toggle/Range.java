/*
 * Marker annotation placed on ToggleButton's clickMode field and on its setter's parameter; it
 * declares no elements.
 */
package lorviDex.toggle;

public @interface Range {
}
