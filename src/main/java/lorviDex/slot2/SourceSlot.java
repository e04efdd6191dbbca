/*
 * Bank-and-slot pair that prints as a bank label and a one-based range of eight.
 */
package lorviDex.slot2;

public final class SourceSlot {
	public final int bank, slot, span;

	public static SourceSlot of(int bank_, int slot_) { return new SourceSlot(bank_, slot_); }

	private SourceSlot(int bank_, int slot_) {
		bank = bank_;
		slot = slot_;
		span = 8;
	}

	@Override
	public final String toString() {
		// Example: bank 1, slot 8 prints "AES A 9-16". Any bank other than 0 to 3 prints Unknown.
		return new StringBuilder()
		.append(bank == 0 ? "Local"
			  : bank == 1 ? "AES A"
			  : bank == 2 ? "AES B"
			  : bank == 3 ? "Card" : "Unknown")
		.append(" ")
		.append(slot + 1).append("-").append(slot + span).toString();
	}
}
