package lorviDex.layout;

import lorviDex.mixmodel.StripSetBase;

/**
 * Stereo mixes: they follow the mono mixes. Object ids of the sync are this base plus a block base (350, 420, 502,
 * ...) plus the strip index; the strip kinds follow one another in the order the GLD strip set
 * links its windows.
 */
public final class MixLayout {
	private final StripSetBase config;

	public MixLayout(StripSetBase config) {
		this.config = config;
	}

	public final int baseIndex() {
		return new MonoMixLayout(config).baseIndex() + config.mixes.count;
	}
}
