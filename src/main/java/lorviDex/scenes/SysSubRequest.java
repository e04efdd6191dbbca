/*
 * A system sub-request for SysMessageFactory, keyed by a byte code like SysSubRequestV2 but with
 * its own mapping and labels.
 */
package lorviDex.scenes;

public final class SysSubRequest extends lorviDex.message.SysSubMessage {
    SysSubRequest(byte code) {
        super(code);
    }

    @Override
    public final int getLength() {
        // The nested checks act as one switch: 2 gives 6 and 13 gives 33, each matching the
        // SysMessageFactory code that builds it. Unmapped codes give -1.
        byte code = this.code;
        if (code != 2) {
            if (code != 13) {
                switch (code) {
                    case 6:
                        return 31;
                    case 7:
                        return 16;
                    case 8:
                        return 14;
                    default:
                        return -1;
                }
            }
            return 33;
        }
        return 6;
    }

    @Override
    public final String toString() {
        // Uses the same order of checks as getLength. Code 8 is labelled SceneNamesReq here, and
        // unknown codes print their number.
        byte code = this.code;
        if (code != 2) {
            if (code != 13) {
                switch (code) {
                    case 6:
                        return "UsbStatusReq";
                    case 7:
                        return "SceneIndexReq";
                    case 8:
                        return "SceneNamesReq";
                    default:
                        return "SYS SUB " + this.code;
                }
            }
            return "UserInfoReq";
        }
        return "DataDumpReq";
    }
}
