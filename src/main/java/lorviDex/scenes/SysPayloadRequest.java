/*
 * BaseSysMessage variant whose one-byte payload and type are both 18.
 */
package lorviDex.scenes;

public final class SysPayloadRequest extends lorviDex.messages.BaseSysMessage {
    @Override
    public final byte[] getPayload() {
        return new byte[]{18};
    }

    @Override
    public final byte getType() {
        return 18;
    }
}
