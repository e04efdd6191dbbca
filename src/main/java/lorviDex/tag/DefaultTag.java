/*
 * Tag implementation with no state or behaviour of its own.
 */
package lorviDex.tag;

public final class DefaultTag implements Tag {}
