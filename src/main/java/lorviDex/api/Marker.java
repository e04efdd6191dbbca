/*
 * Empty interface with no members, so implementing it adds nothing.
 */
package lorviDex.api;

public interface Marker {
}
