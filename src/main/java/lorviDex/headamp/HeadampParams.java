/*
 * Pairs a headamp's gain, a float limited to the model's level range, with its phantom power flag.
 * Both live under /headamp/ plus the three-digit index, and each is announced to the listener.
 */
package lorviDex.headamp;

import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.text.TimeFormat;

public final class HeadampParams extends ChannelPair {

	public HeadampParams(MixerBase model, ChangeListener listener, int index) {
		// The byte argument only tells the private constructor's signature apart from this one;
		// its value is never read.
		this(model, listener, index, (byte)0);
	}

	private HeadampParams(MixerBase model, ChangeListener listener, int index, byte dummy) {
		final String digits = TimeFormat.threeDigits(index);
		this.first = model.root.createFloat("/headamp/" + digits + "/gain", 0f, model.levelSource.range);
		listener.onAdded(first);
		this.second = model.root.createBoolean("/headamp/" + digits + "/phantom", false);
		listener.onAdded(second);
	}
}
