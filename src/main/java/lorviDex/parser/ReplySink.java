package lorviDex.parser;

/**
 * Adds a completion callback on top of MessageSink.
 */
public interface ReplySink extends MessageSink{
	/**
	 * Called to signal that the Stream reached the expected
	 * message sequence.
	 **/
	void finish();
}
