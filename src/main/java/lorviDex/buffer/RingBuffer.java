package lorviDex.buffer;

/**
 * A fixed ring of slots (the spectrogram's rows). head is the newest slot, nextSlot the one after
 * it, which is the oldest and the one to be written next; cursor walks the ring while drawing.
 */
public final class RingBuffer {
	public final Object[] slots;
	public int head;
	public int cursor;

	public RingBuffer(Object[] slots) {
		this.slots = slots;
	}

	/** The slot after head, wrapping at the end. */
	public final int nextSlot() {
		return (head + 1) % slots.length;
	}
}
