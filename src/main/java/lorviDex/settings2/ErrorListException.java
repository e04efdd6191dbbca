package lorviDex.settings2;

import lorviDex.error.LightweightException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Exception wrapping multiple {@link FailedItem}s.
 * <p>
 * Allows callers to inspect which items failed via {@link #errors}.
 */
public final class ErrorListException extends LightweightException {

    /** List of items that failed, with each failure's cause. */
    public final List<FailedItem> errors = new ArrayList<>();

    /**
     * Returns the first error's message, or empty string if no errors.
     */
    @Override
    public final String getMessage() {
        // Only the first failure's message is returned. An empty list gives "", and a cause
        // without a message gives null.
        Iterator i = errors.iterator();
        if (i.hasNext()) {
            FailedItem l = (FailedItem) i.next();
            return l.cause.getMessage();
        }
        return "";
    }
}
