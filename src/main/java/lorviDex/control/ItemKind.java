/*
 * Marks int values holding a MenuItem kind, which filterByKind matches against.
 */
package lorviDex.control;

public @interface ItemKind {
}
