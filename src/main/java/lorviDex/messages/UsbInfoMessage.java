package lorviDex.messages;

/**
 * USB info (type 2), kept as its payload bytes.
 */
public final class UsbInfoMessage extends PayloadMessage {
    @Override
    protected final String describe() {
        return "USB info";
    }

    @Override
    public final int getLength() {
        return 19;
    }

    @Override
    public final byte getType() {
        return 2;
    }
}
