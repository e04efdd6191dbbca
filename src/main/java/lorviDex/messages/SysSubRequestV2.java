/*
 * A system sub-request identified by a byte code. getLength turns the code back into the
 * BaseMessageFactory code that builds it, and toString gives a readable label.
 */
package lorviDex.messages;

public final class SysSubRequestV2 extends lorviDex.message.SysSubMessage {
    /**
     * Package-private, so instances are made inside lorviDex.messages, by BaseMessageFactory in
     * the code shown.
     */
    SysSubRequestV2(byte code) {
        super(code);
    }

    @Override
    public final int getLength() {
        // Example: code 15 returns 14, and createMessage(14) builds new SysSubRequestV2(15);
        // unmapped codes return -1.
        switch (code) {
            case 2:
                return 6;
            case 6:
                return 31;
            case 7:
                return 16;
            case 8:
                return 27;
            case 11:
                return 22;
            case 12:
                return 20;
            case 13:
                return 33;
            case 15:
                return 14;
            case 17:
                return 36;
            case 18:
                return 35;
            default:
                return -1;
        }
    }

    @Override
    public final String toString() {
        switch (code) {
            case 2:
                return "DataDumpReq";
            case 6:
                return "UsbStatusReq";
            case 7:
                return "SceneIndexReq";
            case 8:
                return "RemoteInfoReq";
            case 11:
                return "Unknown 2 req";
            case 12:
                return "Unknown 1 req";
            case 13:
                return "UserInfoReq";
            case 15:
                return "SceneNamesReq";
            case 17:
                return "FxPresetReq";
            case 18:
                return "ChPresetReq";
            default:
                // Unlisted codes fall back to the inherited text.
                return super.toString();
        }
    }
}
