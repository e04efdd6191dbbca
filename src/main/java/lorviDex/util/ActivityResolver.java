package lorviDex.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a context by unwrapping its context wrappers.
 */
public final class ActivityResolver {

	private ActivityResolver() {
	}

	/**
	 * Returns the activity the context is or wraps, or null when it wraps none.
	 */
	public static Activity resolve(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) return (Activity) context;
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}
}
