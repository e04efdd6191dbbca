package lorviDex.layout;

import lorviDex.mixmodel.StripSetBase;

/**
 * Mono matrices: they follow the stereo mixes. Object ids of the sync are this base plus a block base (350, 420, 502,
 * ...) plus the strip index; the strip kinds follow one another in the order the GLD strip set
 * links its windows.
 */
public final class MonoMatrixLayout {
	private final StripSetBase config;

	public MonoMatrixLayout(StripSetBase config) {
		this.config = config;
	}

	public final int baseIndex() {
		return new MixLayout(config).baseIndex() + config.mixStrip.count;
	}
}
