package lorviDex.messages;

/**
 * Sub command 20 of the newer layout. The older layout's subclass sends it under another code (getCommandId).
 */
public class SysCommand13Base extends lorviDex.message.SubTypedMessage {
    public byte getCommandId() {
        return 20;
    }

    @Override
    public final byte getCode() {
        return getCommandId();
    }

    @Override
    public final int getLength() {
        return 26;
    }

    @Override
    public final String toString() {
        return "SysCommand " + getCommandId() + " (" + subType + ")";
    }
}
