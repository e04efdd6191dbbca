package lorviDex.sources;

/**
 * The high pass filter block of a channel, by name: its mute, cutoff and type are the methods
 * 4097 to 4099 of the object. The object is the block's sync id base plus the channel's place in
 * the strip order (see SyncManager).
 */
public final class LabelSource {
	private static final int BASE = 250;

	private final int index;

	/** index is the channel's place in the strip order. */
	public LabelSource(int index) {
		this.index = index;
	}

	public final String name() {
		return String.valueOf(BASE + index);
	}
}
