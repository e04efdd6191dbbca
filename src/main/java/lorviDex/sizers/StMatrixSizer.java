package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/** Stereo mains: their parameters are methods of the Mix Mixer object (122). */
public final class StMatrixSizer extends StripSizer {

	public StMatrixSizer(StripSetBase strips) {
		super(String.valueOf(122), 122, strips.mainStrip.offset);
	}
}
