package lorviDex.messages;

/**
 * Sub command 19 of the newer layout. The older layout's subclass sends it under another code (getCommandId).
 */
public class SysCommand12Base extends lorviDex.message.SubTypedMessage {
    public byte getCommandId() {
        return 19;
    }

    @Override
    public final byte getCode() {
        return getCommandId();
    }

    @Override
    public final int getLength() {
        return 24;
    }

    @Override
    public final String toString() {
        return "SysCommand " + getCommandId() + " (" + subType + ")";
    }
}
