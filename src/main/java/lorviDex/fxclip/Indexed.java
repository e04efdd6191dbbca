/*
 * Package-private marker annotation with no members, placed on the slot index in FxClip.
 */
package lorviDex.fxclip;

@interface Indexed {
}
