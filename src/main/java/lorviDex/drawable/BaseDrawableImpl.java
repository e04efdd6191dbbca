/*
 * Fallback level that never reports auto-mirroring and ignores layout direction; the higher levels
 * override these methods.
 */
package lorviDex.drawable;

import android.graphics.drawable.Drawable;

class BaseDrawableImpl implements DrawableImpl{
	
	@Override
	public boolean isAutoMirrored(Drawable drawable) {
		return false;
	}
	
	@Override
	public void setLayoutDirection(Drawable drawable, int layoutDirection) {
		
	}
	
	
	
}
