package lorviDex.layout;

import lorviDex.mixmodel.StripSetBase;

/**
 * Stereo mains: they follow the mono mains. Object ids of the sync are this base plus a block base (350, 420, 502,
 * ...) plus the strip index; the strip kinds follow one another in the order the GLD strip set
 * links its windows.
 */
public final class MainLayout {
	private final StripSetBase config;

	public MainLayout(StripSetBase config) {
		this.config = config;
	}

	public final int baseIndex() {
		return new MonoMainLayout(config).baseIndex() + config.mains.count;
	}
}
