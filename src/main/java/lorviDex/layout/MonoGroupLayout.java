package lorviDex.layout;

import lorviDex.mixmodel.StripSetBase;

/**
 * Mono groups: they follow the FX returns and FX sends. Object ids of the sync are this base plus a block base (350, 420, 502,
 * ...) plus the strip index; the strip kinds follow one another in the order the GLD strip set
 * links its windows.
 */
public final class MonoGroupLayout {
	private final StripSetBase config;

	public MonoGroupLayout(StripSetBase config) {
		this.config = config;
	}

	public final int baseIndex() {
		return new FxReturnLayout(config).baseIndex() + config.fxReturns.count + config.fxSends.count + config.fxSendStrip.count;
	}
}
