/*
 * Builds a ChannelPair for one headamp. The first member is a float gain parameter at
 * /headamp/<group>/gain, where group is TimeFormat.twoDigits of the one-based channel. The second
 * member is a boolean phantom parameter, created only when phantom is true. Each created parameter
 * is passed to history.onAdded.
 */
package lorviDex.inputs;

import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.param2.GainParameter;
import lorviDex.param2.ParameterFactory;
import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class HeadampControl extends ChannelPair {
	public HeadampControl(MixerBase model, ChangeListener history, ParameterFactory config, int channel, boolean phantom) {
		ValueRange range;
		// Phantom-capable channels get the wider gain range from the factory; the others get a
		// plain GainParameter.
		if (phantom) {
			range = config.createWideGain();
		} else {
			range = new GainParameter();
		}
		String group = TimeFormat.twoDigits(channel + 1);
		first = model.root.createFloat("/headamp/" + group + "/gain", 0.0F, range);
		history.onAdded(first);
		// Without phantom, second is not assigned here.
		if (phantom) {
			second = model.root.createBoolean("/headamp/" + group + "/phantom", false);
			history.onAdded(second);
		}
	}
}
