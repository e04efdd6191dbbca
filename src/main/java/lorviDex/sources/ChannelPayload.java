package lorviDex.sources;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Window2;

/** The mono input channels. */
public final class ChannelPayload extends Payload {

	public ChannelPayload(StripSetBase strips) {
		super(strips);
	}

	@Override
	protected final Window2 window() {
		return strips.inputs;
	}
}
