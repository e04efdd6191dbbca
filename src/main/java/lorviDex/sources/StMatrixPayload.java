package lorviDex.sources;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Window2;

/** The stereo mains. */
public final class StMatrixPayload extends Payload {

	public StMatrixPayload(StripSetBase strips) {
		super(strips);
	}

	@Override
	protected final Window2 window() {
		return strips.mainStrip;
	}
}
