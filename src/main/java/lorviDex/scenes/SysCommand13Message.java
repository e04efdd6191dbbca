/*
 * Fixes the command id at 13; SysMessageFactory builds it for code 26.
 */
package lorviDex.scenes;

import lorviDex.messages.SysCommand13Base;

public final class SysCommand13Message extends SysCommand13Base {
    @Override
    public final byte getCommandId() {
        return 13;
    }
}
