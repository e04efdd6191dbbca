package lorviDex.error;

/**
 * No stack trace for this one
 */
public final class QuietException extends LightweightException {
}
