package lorviDex.bus;

/**
 * The run of console channels that an address block counts from.
 */
public interface Bus {

	/** The number of the first channel of the run; block addresses add their index to it. */
	int getOffset();
}
