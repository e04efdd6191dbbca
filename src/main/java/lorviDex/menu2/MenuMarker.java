/*
 * Package-private marker annotation with no members; without a Retention it defaults to class
 * retention, so reflection cannot see it at runtime.
 */
package lorviDex.menu2;

@interface MenuMarker {}
