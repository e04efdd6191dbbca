/*
 * Marker annotation with no members, set on the int that picks a label's alignment.
 */
package lorviDex.text2;

public @interface Quality {
}
