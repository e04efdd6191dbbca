package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/** Mono groups: their parameters are methods of the Mix Mixer object (122). */
public final class GroupSizer extends StripSizer {

	public GroupSizer(StripSetBase strips) {
		super(String.valueOf(122), 122, strips.groups.offset);
	}
}
