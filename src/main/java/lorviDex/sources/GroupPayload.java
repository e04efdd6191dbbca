package lorviDex.sources;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Window2;

/** The mono groups. */
public final class GroupPayload extends Payload {

	public GroupPayload(StripSetBase strips) {
		super(strips);
	}

	@Override
	protected final Window2 window() {
		return strips.groups;
	}
}
