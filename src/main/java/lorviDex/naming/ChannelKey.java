package lorviDex.naming;

/**
 * The app's object number of one GLD strip: a sync id base plus the strip index (580 + 3 for the
 * fourth remote input). Its key is the destination part of the "destination/method" names the
 * values are stored under.
 */
public final class ChannelKey {
	private final int base;
	private final int index;

	public ChannelKey(int base, int index) {
		this.base = base;
		this.index = index;
	}

	public final String getKey() {
		return String.valueOf(base + index);
	}
}
