/*
 * A sub-typed firmware version request with code 0; its label shows +rev when subType is 0 and
 * -rev otherwise.
 */
package lorviDex.messages;

public final class FwVersionRequest extends lorviDex.message.SubTypedMessage {
    @Override
    public final String toString() {
        if (subType == 0) {
            return "FwVersionReq(+rev)";
        }
        return "FwVersionReq(-rev)";
    }

    @Override
    public final int getLength() {
        return 3;
    }

    @Override
    public final byte getCode() {
        return 0;
    }
}
