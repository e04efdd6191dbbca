package lorviDex.sources;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Window2;

/** The stereo matrices. */
public final class StMtxPayload extends Payload {

	public StMtxPayload(StripSetBase strips) {
		super(strips);
	}

	@Override
	protected final Window2 window() {
		return strips.matrixStrip;
	}
}
