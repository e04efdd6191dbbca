package lorviDex.logging;

/**
 * Receives the app's log lines by level, each with the category that wrote it.
 */
public interface Logger {

	void error(final String category, final String data);

	void info(final String category, final String data);

	void debug(final String category, final String data);

	void warn(final String category, final String data);
}
