package lorviDex.messages;

/**
 * Remote status (type 12), kept as its payload bytes.
 */
public final class RemoteStatusMessage extends PayloadMessage {
    @Override
    protected final String describe() {
        return "Remote status";
    }

    @Override
    public final int getLength() {
        return 28;
    }

    @Override
    public final byte getType() {
        return 12;
    }
}
