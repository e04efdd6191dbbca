package lorviDex.error;

/**
 * Lightweight exceptions without a stack trace.
 * <p>
 * This is for exceptions which just signal program flow rather than actual errors
 */
public class LightweightException extends Exception {

    public LightweightException() {
    }

    public LightweightException(String msg) {
        super(msg);
    }

    /**
     * Skipping stack capture makes throwing cheap; the stack trace stays empty.
     */
    @Override
    public Throwable fillInStackTrace() {
        return this;
    }
}
