/*
 * Fixes the command id at 12; SysMessageFactory builds it for code 24.
 */
package lorviDex.scenes;

import lorviDex.messages.SysCommand12Base;

public final class SysCommand12Message extends SysCommand12Base {
    @Override
    public final byte getCommandId() {
        return 12;
    }
}
