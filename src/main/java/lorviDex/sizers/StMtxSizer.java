package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/** Stereo matrices: their parameters are methods of the Mix Mixer object (122). */
public final class StMtxSizer extends StripSizer {

	public StMtxSizer(StripSetBase strips) {
		super(String.valueOf(122), 122, strips.matrixStrip.offset);
	}
}
