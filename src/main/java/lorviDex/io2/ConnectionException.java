package lorviDex.io2;

import lorviDex.error.LightweightException;

// Thrown when a connection or socket can't be opened
public final class ConnectionException extends LightweightException {
    /**
     * Keeps only the socket error's message; the original exception is not chained.
     */
    public ConnectionException(String msg) {
        super(msg);
    }
}
