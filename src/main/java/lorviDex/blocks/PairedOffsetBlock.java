/*
 * Reuses OffsetBlock's range, index+0x1000 to index+0x1008, but reports code 0x68 instead of 0x67.
 */
package lorviDex.blocks;

import lorviDex.bus.Bus;

public final class PairedOffsetBlock extends OffsetBlock {

    public PairedOffsetBlock(final Bus parent, final int index) {
        super(parent, index);
    }

    @Override
    public final int getCode() {
        return 0x68;
    }
}
