package lorviDex.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.dranevik.mixingstation.android.lib.AndroidPlatform;

/**
 * Helps with the fullscreen.
 */
public final class FullscreenHelper
{

	/**
	 * Applies the given ui mode.
	 * 
	 * @param activity
	 *            The {@link Activity}
	 * @param mode
	 *            The mode to apply
	 */
	public static void applyUiMode(Activity activity, int mode)
	{
		View decorView = activity.getWindow().getDecorView();

		// On older devices (JB won't be available here),
		// we don't have immersive fullscreen.
		// In that case, just replace the fullscreen with normal mode
		if (AndroidPlatform.isPreJellyBean)
		{
			// Every mode, including the not fullscreen one, becomes 1 on these devices.
			mode = 1;
		}

		// Mode 2 hides status and navigation bars with sticky immersive mode. Mode 1 keeps them
		// visible but sets the fullscreen window flag. Any other value is windowed.
		if (mode == 2)
		{
			hideSystemUi(decorView);
			setFullscreenFlags(activity.getWindow(), true);

		} else if (mode == 1)
		{
			showSystemUi(decorView);
			setFullscreenFlags(activity.getWindow(), true);

		} else // Not fullscreen
		{
			showSystemUi(decorView);
			setFullscreenFlags(activity.getWindow(), false);
		}

		// Make sure it's visible
		decorView.requestLayout();
	}

	/**
	 * Sets some flags depending on the current ui mode
	 */
	private static void setFullscreenFlags(Window w, boolean addFullscreenFlag)
	{
		// Each branch sets one flag and clears its opposite, so both are never set together.
		if (addFullscreenFlag)
		{
			w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			w.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} else
		{
			w.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * Hides the ui
	 */
	private static void hideSystemUi(View view)
	{
		// System UI visibility flags are skipped on these versions, so only the window flags
		// apply.
		if (AndroidPlatform.isPreJellyBean)
		{
			return;
		}
		final int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		view.setSystemUiVisibility(flags);
	}

	/**
	 * Shows the system ui
	 */
	private static void showSystemUi(View view)
	{
		if (AndroidPlatform.isPreJellyBean)
		{
			return;
		}
		final int flags = View.SYSTEM_UI_FLAG_VISIBLE;
		view.setSystemUiVisibility(flags);
	}

	/**
	 * Gets the next ui mode
	 * 
	 * @param mode
	 *            The current ui mode
	 * @return The next mode
	 */
	public static int nextMode(int mode)
	{
		// Toggles between 2 and 1. Any other mode goes to 2, so 0 is never returned.
		if (mode == 2)
		{
			return 1;
		}
		return 2;
	}

}
