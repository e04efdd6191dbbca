package lorviDex.messages;

/**
 * Sub message code 16: DSP info reply.
 */
public final class DspInfoMessage extends lorviDex.message.SubTypedMessage {
    @Override
    public final byte getCode() {
        return 16;
    }

    @Override
    public final int getLength() {
        return 12;
    }

    @Override
    public final String toString() {
        return "DspInfoMessage (" + subType + ")";
    }
}
