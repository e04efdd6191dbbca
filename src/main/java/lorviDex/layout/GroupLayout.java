package lorviDex.layout;

import lorviDex.mixmodel.StripSetBase;

/**
 * Stereo groups: they follow the mono groups. Object ids of the sync are this base plus a block base (350, 420, 502,
 * ...) plus the strip index; the strip kinds follow one another in the order the GLD strip set
 * links its windows.
 */
public final class GroupLayout {
	private final StripSetBase config;

	public GroupLayout(StripSetBase config) {
		this.config = config;
	}

	public final int baseIndex() {
		return new MonoGroupLayout(config).baseIndex() + config.groups.count;
	}
}
