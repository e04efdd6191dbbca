package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/** Stereo mixes: their parameters are methods of the Mix Mixer object (122). */
public final class StAuxSizer extends StripSizer {

	public StAuxSizer(StripSetBase strips) {
		super(String.valueOf(122), 122, strips.mixStrip.offset);
	}
}
