package lorviDex.sources;

import lorviDex.path.TrackPath;

/**
 * The preamp block of a channel. The console object of a channel's block is the
 * block's sync id base plus the channel's place in the strip order (see SyncManager).
 */
public final class ParamSource extends TrackPath {
	private static final int BASE = 200;

	private final int index;

	/** index is the channel's place in the strip order. */
	public ParamSource(int index) {
		this.index = index;
	}

	@Override
	public final String prefix() {
		return String.valueOf(BASE + index);
	}

	/** The block addresses its side-chain filters itself. */
	@Override
	public final TrackPath getGroup() {
		return this;
	}
}
