/*
 * From SDK 19 up, asks the drawable itself whether it auto-mirrors instead of always answering
 * false.
 */
package lorviDex.drawable;

import android.graphics.drawable.Drawable;

class Api19DrawableImpl extends Api17DrawableImpl{
	
	@Override
	public final boolean isAutoMirrored(Drawable drawable) {
		return drawable.isAutoMirrored();
	}
	
}
