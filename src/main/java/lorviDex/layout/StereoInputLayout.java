package lorviDex.layout;

import lorviDex.mixmodel.StripSetBase;

/**
 * Stereo inputs: they follow the mono inputs. Object ids of the sync are this base plus a block base (350, 420, 502,
 * ...) plus the strip index; the strip kinds follow one another in the order the GLD strip set
 * links its windows.
 */
public final class StereoInputLayout {
	private final StripSetBase config;

	public StereoInputLayout(StripSetBase config) {
		this.config = config;
	}

	public final int baseIndex() {
		return config.inputs.count;
	}
}
