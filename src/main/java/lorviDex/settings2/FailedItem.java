package lorviDex.settings2;

/**
 * A single failed item, pairing the {@link Document} that failed
 * with the {@link Throwable} that caused the failure.
 * <p>
 * Used by {@link ErrorListException} to report all failures at once.
 */
public final class FailedItem {

    /** The document that failed. */
    public final Document item;

    /** The exception that caused the failure. */
    public final Throwable cause;

    /**
     * Creates a FailedItem.
     *
     * @param item  The document that failed
     * @param cause The failure cause
     */
    public FailedItem(Document item, Throwable cause) {
        // Stored without null checks. Callers use cause.getMessage() and item.getVersion(), so
        // neither should be null.
        this.item = item;
        this.cause = cause;
    }
}
