package lorviDex.messages;

/**
 * Sub command 21 of the newer layout. The older layout's subclass sends it under another code (getCommandId).
 */
public class SysCommand14Base extends lorviDex.message.SubTypedMessage {
    public byte getCommandId() {
        return 21;
    }

    @Override
    public final byte getCode() {
        return getCommandId();
    }

    @Override
    public final int getLength() {
        return 25;
    }

    @Override
    public final String toString() {
        return "SysCommand " + getCommandId() + " (" + subType + ")";
    }
}
