package lorviDex.messages;

/**
 * User info (type 19): zero-terminated strings one after the other; stringAt(i) gives the i-th.
 */
public final class UserInfoMessage extends PayloadMessage {
    /**
     * The index-th zero-terminated string of the payload, or "" past the last one.
     */
    public final String stringAt(int index) {
        int start = 0;
        for (int i = 0; i < payload.length; i++) {
            if (payload[i] == 0) {
                if (index == 0) {
                    return new String(payload, start, i - start);
                }
                index--;
                start = i + 1;
            }
        }
        return index == 0 ? new String(payload, start, payload.length - start) : "";
    }

    @Override
    protected final String describe() {
        return "User info";
    }

    @Override
    public final int getLength() {
        return 34;
    }

    @Override
    public final byte getType() {
        return 19;
    }
}
