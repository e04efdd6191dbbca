package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/** Stereo groups: their parameters are methods of the Mix Mixer object (122). */
public final class StGroupSizer extends StripSizer {

	public StGroupSizer(StripSetBase strips) {
		super(String.valueOf(122), 122, strips.groupStrip.offset);
	}
}
