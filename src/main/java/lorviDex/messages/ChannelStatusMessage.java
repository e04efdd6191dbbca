package lorviDex.messages;

/**
 * Channel status dump (type 6); SessionHandler parses the payload section by section.
 */
public final class ChannelStatusMessage extends PayloadMessage {
    @Override
    protected final String describe() {
        return "Channel status";
    }

    @Override
    public final int getLength() {
        return 7;
    }

    @Override
    public final byte getType() {
        return 6;
    }
}
