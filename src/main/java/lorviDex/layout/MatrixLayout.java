package lorviDex.layout;

import lorviDex.mixmodel.StripSetBase;

/**
 * Stereo matrices: they follow the mono matrices. Object ids of the sync are this base plus a block base (350, 420, 502,
 * ...) plus the strip index; the strip kinds follow one another in the order the GLD strip set
 * links its windows.
 */
public final class MatrixLayout {
	private final StripSetBase config;

	public MatrixLayout(StripSetBase config) {
		this.config = config;
	}

	public final int baseIndex() {
		return new MonoMatrixLayout(config).baseIndex() + config.matrices.count;
	}
}
