/*
 * FixedListMessage with a fixed 34-byte data length, built by SysMessageFactory code 29.
 */
package lorviDex.scenes;

import lorviDex.messages.FixedListMessage;

public final class SceneNameBlock extends FixedListMessage {
    @Override
    public final int getDataLength() {
        return 34;
    }
}
