package lorviDex.logging;

/**
 * Holds the process-wide logger; the launcher sets it at class load.
 */
public final class LoggerHolder {
	public static Logger logger;
}
