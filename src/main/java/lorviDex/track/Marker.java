/*
 * Annotation with no members; with no retention setting it is not visible through reflection at
 * runtime.
 */
package lorviDex.track;

public @interface Marker
{
}
