package lorviDex.events;

/**
 * Receives selection change notifications from a {@link ChoiceView}.
 */
public interface IndexListener
{
	/**
	 * Called with the index of the newly selected item.
	 */
	void onIndexChanged(int index);
}
