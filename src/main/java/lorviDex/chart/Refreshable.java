package lorviDex.chart;

/**
 * Refreshable view.
 */
public interface Refreshable
{
	/**
	 * What refreshing updates is decided by each implementation.
	 */
	void refresh();
}
