package lorviDex.layout;

import lorviDex.mixmodel.StripSetBase;

/**
 * FX returns: they follow the stereo inputs. Object ids of the sync are this base plus a block base (350, 420, 502,
 * ...) plus the strip index; the strip kinds follow one another in the order the GLD strip set
 * links its windows.
 */
public final class FxReturnLayout {
	private final StripSetBase config;

	public FxReturnLayout(StripSetBase config) {
		this.config = config;
	}

	public final int baseIndex() {
		return new StereoInputLayout(config).baseIndex() + config.auxes.count;
	}
}
