/*
 * Channel pair whose fader float and two boolean flags are created from the store under the group
 * key plus a numeric suffix and registered with the track; the last flag is the optional toggle
 * that SourceSelector watches.
 */
package lorviDex.gld.control;

import lorviDex.device.Device;
import lorviDex.mixer.ChannelPair;
import lorviDex.model2.ChangeListener;
import lorviDex.naming.ChannelKey;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.scene2.Parameter;

public final class ChannelStrip extends ChannelPair {
	@Parameter
	protected Value mainFader;

	public ChannelStrip(ChannelKey group, ChangeListener track, ValueFactory store, Device resource) {
		// ChannelHandler splits this "key/suffix" name and sends the suffix as the packet method.
		first = store.createFloat(group.getKey() + "/4097", 0F, resource.faderControl);
		track.register(first);
		second = store.createBoolean(group.getKey() + "/4098", false);
		track.register(second);
		mainFader = store.createBoolean(group.getKey() + "/4099", false);
		track.register(mainFader);
	}

	@Override
	public final Value getOptional() {
		return mainFader;
	}
}
