package lorviDex.sources;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Window2;

/** The mono mixes (auxes). */
public final class AuxPayload extends Payload {

	public AuxPayload(StripSetBase strips) {
		super(strips);
	}

	@Override
	protected final Window2 window() {
		return strips.mixes;
	}
}
