package lorviDex.messages;

/**
 * Sub message code 1: channel preset request.
 */
public final class ChannelPresetRequest extends lorviDex.message.SubTypedMessage {
    @Override
    public final byte getCode() {
        return 1;
    }

    @Override
    public final int getLength() {
        return 18;
    }

    @Override
    public final String toString() {
        return "ChannelPresetRequest (" + subType + ")";
    }
}
