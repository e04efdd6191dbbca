/*
 * Lightweight exception with no message and no captured stack trace.
 */
package lorviDex.error;

public final class SilentException extends LightweightException {

}
