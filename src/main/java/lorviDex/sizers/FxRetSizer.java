package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/**
 * FX returns. Each has its own mixer object, passed as
 * objectId; the name of its signal flags is its position.
 */
public final class FxRetSizer extends StripSizer {

	public FxRetSizer(int position, int objectId, StripSetBase strips) {
		super(String.valueOf(position), objectId, 0);
	}
}
