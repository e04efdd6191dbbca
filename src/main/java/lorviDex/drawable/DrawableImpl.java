/*
 * Contract that each version level implements; DrawableCompat forwards both of its calls here.
 */
package lorviDex.drawable;

import android.graphics.drawable.Drawable;

interface DrawableImpl{
	
	boolean isAutoMirrored(Drawable drawable);
	
	void setLayoutDirection(Drawable drawable, int layoutDirection);
	
}
