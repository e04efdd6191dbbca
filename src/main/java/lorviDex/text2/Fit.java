/*
 * Marker annotation with no members, set on the int that picks a label's fit mode.
 */
package lorviDex.text2;

public @interface Fit {
}
