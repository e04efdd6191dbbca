package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/** Mono mains: their parameters are methods of the Mix Mixer object (122). */
public final class MatrixSizer extends StripSizer {

	public MatrixSizer(StripSetBase strips) {
		super(String.valueOf(122), 122, strips.mains.offset);
	}
}
