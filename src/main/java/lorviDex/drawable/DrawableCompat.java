/*
 * Chooses one DrawableImpl for the running SDK version when the class first loads. Both public
 * methods forward to that choice.
 */
package lorviDex.drawable;

import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableCompat {
	
	static DrawableImpl impl;
	
	static{
		int version = Build.VERSION.SDK_INT;
		
		// Checks run from newest to oldest, so SDK 20, for example, falls through to
		// Api19DrawableImpl.
		if (version >= 23) {
			impl = new Api23DrawableImpl();
		} else if (version >= 21) {
			impl = new Api21DrawableImpl();
		} else if (version >= 19) {
			impl = new Api19DrawableImpl();
		} else if (version >= 17) {
			impl = new Api17DrawableImpl();
		} else if (version >= 11) {
			impl = new Api11DrawableImpl();
		} else if (version >= 5) {
			impl = new Api5DrawableImpl();
		} else{
			impl = new BaseDrawableImpl();
		}
	}
	
	public static boolean isAutoMirrored(Drawable drawable) {
		return impl.isAutoMirrored(drawable);
	}
	
	public static void setLayoutDirection(Drawable drawable, int layoutDirection) {
		impl.setLayoutDirection(drawable, layoutDirection);
	}
	
}
