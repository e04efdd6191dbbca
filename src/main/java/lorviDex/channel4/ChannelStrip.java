package lorviDex.channel4;

import lorviDex.mixer.MixerBase;
import lorviDex.model.BaseSlot;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;

/**
 * The config node of a console strip: name (input), color (output) and, for strips that have one,
 * the source setting (source), which is also the value the strip's source index is read from.
 */
public abstract class ChannelStrip extends BaseSlot {

	/** The source setting as bindSource created it; null for strips without one. */
	public Value insertSource;

	/**
	 * Creates the strip's source setting under prefix, fallback being the source it starts on.
	 */
	public abstract void bindSource(String prefix, MixerBase mixer, ChangeListener listener, boolean reverse, int fallback);

	@Override
	public final Value createValue() {
		return source;
	}
}
