package lorviDex.channel4;

import lorviDex.mixer.MixerBase;
import lorviDex.model.Bounds;
import lorviDex.model2.ChangeListener;
import lorviDex.params.Request;

/**
 * A delay under path: lower is the on switch, upper the delay time.
 */
public final class DelayControls extends Bounds {

	public DelayControls(String path, Request request) {
		this(path, request.project, request.mode, request.reverse);
	}

	public DelayControls(String path, MixerBase mixer, ChangeListener listener, boolean reverse) {
		this(path, mixer, listener, reverse, "/delay/on", "/delay/time");
	}

	/**
	 * The values are always synced one by one, so reverse is not needed here.
	 */
	public DelayControls(String path, MixerBase mixer, ChangeListener listener, boolean reverse,
			String onSuffix, String timeSuffix) {
		lower = mixer.root.createBoolean(path + onSuffix, false);
		listener.onAdded(lower);
		upper = mixer.root.createFloat(path + timeSuffix, 0.0f, mixer.levelSource.createDelay());
		listener.onAdded(upper);
	}
}
