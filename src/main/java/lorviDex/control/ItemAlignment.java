/*
 * Marks int fields holding a MenuItem alignment code; package-private and without members.
 */
package lorviDex.control;

@interface ItemAlignment {
}
