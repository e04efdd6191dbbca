/*
 * Fixes the command id at 14; SysMessageFactory builds it for code 25.
 */
package lorviDex.scenes;

import lorviDex.messages.SysCommand14Base;

public final class SysCommand14Message extends SysCommand14Base {
    @Override
    public final byte getCommandId() {
        return 14;
    }
}
