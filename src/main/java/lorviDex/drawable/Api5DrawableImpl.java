/*
 * Adds nothing to the base level and is chosen for SDK 5 to 10.
 */
package lorviDex.drawable;

class Api5DrawableImpl extends BaseDrawableImpl{
	
}
