/*
 * Inherits all its behaviour unchanged and is chosen by DrawableCompat for SDK 11 to 16.
 */
package lorviDex.drawable;

class Api11DrawableImpl extends Api5DrawableImpl{
	
}
