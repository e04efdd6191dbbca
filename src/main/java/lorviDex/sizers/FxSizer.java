package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/**
 * Mono FX sends. Each has its own mixer object, passed as
 * objectId; the name of its signal flags is its position.
 */
public final class FxSizer extends StripSizer {

	public FxSizer(int position, int objectId, StripSetBase strips) {
		super(String.valueOf(position), objectId, 0);
	}
}
