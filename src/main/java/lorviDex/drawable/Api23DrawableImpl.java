/*
 * From SDK 23 up, calls Drawable.setLayoutDirection directly, skipping the reflective lookup.
 */
package lorviDex.drawable;

import android.graphics.drawable.Drawable;

final class Api23DrawableImpl extends Api21DrawableImpl{
	@Override
	public final void setLayoutDirection(Drawable drawable, int layoutDirection) {
		drawable.setLayoutDirection(layoutDirection);
	}
}
