package lorviDex.sources;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Window2;

/** The mono mains. */
public final class MatrixPayload extends Payload {

	public MatrixPayload(StripSetBase strips) {
		super(strips);
	}

	@Override
	protected final Window2 window() {
		return strips.mains;
	}
}
