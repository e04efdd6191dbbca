package lorviDex.messages;

/**
 * Scene preset (type 18), kept as its payload bytes.
 */
public final class ScenePresetMessage extends PayloadMessage {
    @Override
    protected final String describe() {
        return "Scene preset";
    }

    @Override
    public final int getLength() {
        return 21;
    }

    @Override
    public final byte getType() {
        return 18;
    }
}
