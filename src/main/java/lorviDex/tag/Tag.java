/*
 * Marker interface with no members, passed to onEvent handlers.
 */
package lorviDex.tag;

public interface Tag {}
