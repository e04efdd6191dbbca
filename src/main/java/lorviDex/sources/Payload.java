package lorviDex.sources;

import lorviDex.bus.Bus;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Window2;

/**
 * The channels of one type in a strip set, handed to the address blocks and the parameter sources
 * of a node. Each type picks its window of the set.
 */
public abstract class Payload implements Bus {

	protected final StripSetBase strips;

	protected Payload(StripSetBase strips) {
		this.strips = strips;
	}

	/** The window of the strip set that holds this type's channels. */
	protected abstract Window2 window();

	@Override
	public final int getOffset() {
		return window().offset;
	}

	/** Name of this type's channels, the name of its window. */
	public final String name() {
		return window().name;
	}
}
