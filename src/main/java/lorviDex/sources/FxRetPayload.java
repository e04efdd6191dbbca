package lorviDex.sources;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Window2;

/** The FX returns. */
public final class FxRetPayload extends Payload {

	public FxRetPayload(StripSetBase strips) {
		super(strips);
	}

	@Override
	protected final Window2 window() {
		return strips.fxReturns;
	}
}
