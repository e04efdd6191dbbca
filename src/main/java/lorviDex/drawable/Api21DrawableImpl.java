/*
 * Adds nothing to the SDK 19 level and is chosen for SDK 21 and 22.
 */
package lorviDex.drawable;

class Api21DrawableImpl extends Api19DrawableImpl{
	
}
