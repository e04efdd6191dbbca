package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/** Mono mixes: their parameters are methods of the Mix Mixer object (122). */
public final class AuxSizer extends StripSizer {

	public AuxSizer(StripSetBase strips) {
		super(String.valueOf(122), 122, strips.mixes.offset);
	}
}
