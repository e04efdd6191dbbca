package lorviDex.sources;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Window2;

/** The stereo mixes. */
public final class StAuxPayload extends Payload {

	public StAuxPayload(StripSetBase strips) {
		super(strips);
	}

	@Override
	protected final Window2 window() {
		return strips.mixStrip;
	}
}
