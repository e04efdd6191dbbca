/*
 * Like IndexedBlock, but doubles the index before adding the parent offset and 0x1000. With offset
 * 0x200 and index 3, the base is 0x1206 and the end 0x1236, and the code stays 0x66.
 */
package lorviDex.blocks;

import lorviDex.bus.Bus;

/**
 * Indexed block whose index is doubled.
 */
public final class ScaledIndexedBlock extends IndexedBlock {

    public ScaledIndexedBlock(final Bus parent, final int index) {
        super(parent, index);
    }

    @Override
    public final int getBaseAddress() {
        return parent.getOffset() + 0x1000 + (index << 1);
    }

    @Override
    public final int getEndAddress() {
        return getBaseAddress() + 0x30;
    }
}
