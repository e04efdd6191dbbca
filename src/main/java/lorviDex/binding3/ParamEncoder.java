/*
 * Converts one parameter between DspSettings levels and a slash-separated outgoing key, with the
 * layout chosen by mode. Any mode other than FLAG or FLOAT, including 0, takes the default branch.
 */
package lorviDex.binding3;

import lorviDex.messages.DspSettings;

public final class ParamEncoder {

    public static final int FLAG = 1;
    public static final int FLOAT = 2;

    @Encoding
    private final int mode;
    private final String key;

    public ParamEncoder(String key, @Encoding int mode) {
        this.key = key;
        this.mode = mode;
    }

    public final int decode(DspSettings binding) {
        return switch (mode) {
            case FLAG -> binding.levelB;
            // 16-bit value: low byte in levelA, high byte in levelB
            case FLOAT -> (binding.levelA & 255) | ((binding.levelB & 255) << 8);
            default -> binding.levelA;
        };
    }

    public final String makeKey(int newValue) {
        return switch (mode) {
            case FLAG -> key + '/' + newValue + "/0";
            // Only the low 16 bits survive: 513 gives key/1/2/0, and 65536 encodes the same as 0.
            case FLOAT -> key + '/' + (newValue & 255) + '/' + ((newValue >> 8) & 255) + "/0";
            default -> key + '/' + newValue + "/0/0";
        };
    }

}
