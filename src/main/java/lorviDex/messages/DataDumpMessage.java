package lorviDex.messages;

/**
 * Data dump (type 25), the reply to DataDumpReq, kept as its payload bytes.
 */
public final class DataDumpMessage extends PayloadMessage {
    @Override
    protected final String describe() {
        return "Data dump";
    }

    @Override
    public final int getLength() {
        return 37;
    }

    @Override
    public final byte getType() {
        return 25;
    }
}
