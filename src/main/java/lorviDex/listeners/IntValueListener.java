package lorviDex.listeners;

/**
 * Receives integer value updates.
 */
public interface IntValueListener
{
	/**
	 * Notifies whoever is listening of a new value.
	 * @param value the new value to report
	 */
	void onValue(int value);
}
