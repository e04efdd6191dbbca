package lorviDex.layout;

import lorviDex.mixmodel.StripSetBase;

/**
 * Mono mains: they follow the stereo matrices. Object ids of the sync are this base plus a block base (350, 420, 502,
 * ...) plus the strip index; the strip kinds follow one another in the order the GLD strip set
 * links its windows.
 */
public final class MonoMainLayout {
	private final StripSetBase config;

	public MonoMainLayout(StripSetBase config) {
		this.config = config;
	}

	public final int baseIndex() {
		return new MatrixLayout(config).baseIndex() + config.matrixStrip.count;
	}
}
