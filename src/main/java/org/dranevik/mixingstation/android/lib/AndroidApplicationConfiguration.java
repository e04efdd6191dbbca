package org.dranevik.mixingstation.android.lib;

/**
 * The launcher's settings for the backend in AndroidApplication.
 */
public class AndroidApplicationConfiguration {

	/** samples for multisampling, asked of the GL view's config chooser **/
	public int numSamples = 0;

	/**
	 * Switches the launcher sets that this backend has no part for: it reads no sensors, the app's
	 * FullscreenHelper sets the screen mode and AndroidService holds the wake locks.
	 */
	public boolean useAccelerometer, useCompass, useWakelock, useImmersiveMode;
}
