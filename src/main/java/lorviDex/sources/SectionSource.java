package lorviDex.sources;

import lorviDex.path.TrackPath;

/**
 * The high pass filter block of a channel. The console object of a channel's block is the
 * block's sync id base plus the channel's place in the strip order (see SyncManager), so the
 * parameters are addressed "object/method".
 */
public final class SectionSource extends TrackPath {
	private static final int BASE = 250;

	private final Payload payload;
	private final int position;

	/** position counts the channels of the payload's type, from 0. */
	public SectionSource(Payload payload, int position) {
		this.payload = payload;
		this.position = position;
	}

	@Override
	public final String prefix() {
		return String.valueOf(BASE + payload.getOffset() + position);
	}

	/** The block addresses its side-chain filters itself. */
	@Override
	public final TrackPath getGroup() {
		return this;
	}
}
