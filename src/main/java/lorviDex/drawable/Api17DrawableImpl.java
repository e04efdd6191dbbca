/*
 * For SDK 17 to 22, sets a drawable's layout direction by looking up
 * Drawable.setLayoutDirection(int) through reflection and keeping it in DrawableReflection.
 */
package lorviDex.drawable;

import android.graphics.drawable.Drawable;

class Api17DrawableImpl extends Api11DrawableImpl{
	
	@Override
	public void setLayoutDirection(Drawable drawable, int layoutDirection) {
		// The lookup runs only once per process, and initialized is set even when the method is
		// not found.
		if (!DrawableReflection.initialized) {
			try{
				DrawableReflection.setLayoutDirectionMethod = Drawable.class.getDeclaredMethod("setLayoutDirection",
						   int.class);
				DrawableReflection.setLayoutDirectionMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
				// Ignore exception
			}
			DrawableReflection.initialized = true;
		}
		if (DrawableReflection.setLayoutDirectionMethod != null) {
			try{
				DrawableReflection.setLayoutDirectionMethod.invoke(drawable, layoutDirection);
			} catch (Exception e) {
				// After a failed call the cached method is dropped, so later calls do nothing.
				DrawableReflection.setLayoutDirectionMethod = null;
			}
		}
	}
	
}
