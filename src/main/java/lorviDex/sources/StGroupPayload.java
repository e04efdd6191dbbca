package lorviDex.sources;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Window2;

/** The stereo groups. */
public final class StGroupPayload extends Payload {

	public StGroupPayload(StripSetBase strips) {
		super(strips);
	}

	@Override
	protected final Window2 window() {
		return strips.groupStrip;
	}
}
