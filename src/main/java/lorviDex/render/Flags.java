/*
 * Holds two bit-flag constants, each a single distinct bit.
 */
package lorviDex.render;

public final class Flags {
	public static final int FIRST = 0x01;
	public static final int SECOND = 0x02;

	private static final int VALUES[] = {
		FIRST, SECOND,
	};

	protected Flags() {}
}
