package lorviDex.log;

import lorviDex.logging.LoggerHolder;

/**
 * Static log calls, handed to the logger in LoggerHolder.
 */
public final class Log {

	public static void debug(final String category, final String data) {
		LoggerHolder.logger.debug(category, data);
	}

	public static void info(final String category, final String data) {
		LoggerHolder.logger.info(category, data);
	}

	public static void warn(final String category, final String data) {
		LoggerHolder.logger.warn(category, data);
	}
}
