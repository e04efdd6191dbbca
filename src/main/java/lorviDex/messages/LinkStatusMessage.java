package lorviDex.messages;

/**
 * Link status (type 14), kept as its payload bytes.
 */
public final class LinkStatusMessage extends PayloadMessage {
    @Override
    protected final String describe() {
        return "Link status";
    }

    @Override
    public final int getLength() {
        return 23;
    }

    @Override
    public final byte getType() {
        return 14;
    }
}
