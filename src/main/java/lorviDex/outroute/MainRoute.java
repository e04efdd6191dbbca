/*
 * Output route that also owns a DelayControls built under the same numbered path as its source and
 * position values.
 */
package lorviDex.outroute;

import lorviDex.channel4.DelayControls;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.text.TimeFormat;

public final class MainRoute extends OutRoute {
	public final DelayControls output;

	public MainRoute(String prefix, int ord, MixerBase mixer, ChangeListener cl, boolean dir) {
		super(prefix, ord, mixer, cl, dir);
		// The number is formatted the same way the parent formats it, so the delay controls sit
		// under the same prefix and number as this route's other values.
		String nm = TimeFormat.twoDigits(ord + 1);
		output = new DelayControls(prefix + nm, mixer, cl, dir);
	}
}
