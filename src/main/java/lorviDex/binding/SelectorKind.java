/*
 * Marks the int that picks which part of a channel pair a SelectorBinding follows: 0, 1 or 2.
 */
package lorviDex.binding;

public @interface SelectorKind {
}
