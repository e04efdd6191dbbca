package lorviDex.sizers;

/** DCAs: their parameters are methods of the DCA Levels and Mutes object (123). */
public final class DcaSizer extends StripSizer {

	public DcaSizer() {
		super("123", 123, 0);
	}
}
