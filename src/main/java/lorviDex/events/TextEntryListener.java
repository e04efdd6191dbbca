package lorviDex.events;

/**
 * Receives text entered in a {@link ChoiceView}.
 */
public interface TextEntryListener
{
	/**
	 * Called with the text entered in the view.
	 */
	boolean onTextEntered(String text);
}
