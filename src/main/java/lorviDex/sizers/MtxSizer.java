package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/** Mono matrices: their parameters are methods of the Mix Mixer object (122). */
public final class MtxSizer extends StripSizer {

	public MtxSizer(StripSetBase strips) {
		super(String.valueOf(122), 122, strips.matrices.offset);
	}
}
