package lorviDex.layout;

import lorviDex.mixmodel.StripSetBase;

/**
 * Mono mixes: they follow the stereo groups. Object ids of the sync are this base plus a block base (350, 420, 502,
 * ...) plus the strip index; the strip kinds follow one another in the order the GLD strip set
 * links its windows.
 */
public final class MonoMixLayout {
	private final StripSetBase config;

	public MonoMixLayout(StripSetBase config) {
		this.config = config;
	}

	public final int baseIndex() {
		return new GroupLayout(config).baseIndex() + config.groupStrip.count;
	}
}
