package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/**
 * Stereo FX sends. Each has its own mixer object, passed as
 * objectId; the name of its signal flags is its position.
 */
public final class StFxSizer extends StripSizer {

	public StFxSizer(int position, int objectId, StripSetBase strips) {
		super(String.valueOf(position), objectId, 0);
	}
}
