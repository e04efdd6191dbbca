/*
 * Same range as MappedBlock, index+0x1000 to index+0x101E, independent of the parent offset. Only
 * its code, 0x6C, tells them apart.
 */
package lorviDex.blocks;

import lorviDex.bus.Bus;

public final class SkipBlock extends AddressBlock {

    public SkipBlock(final Bus parent, final int index) {
        super(parent, index);
    }

    @Override
    public final int getBaseAddress() {
        return index + 0x1000;
    }

    @Override
    public final int getEndAddress() {
        return index + 0x101E;
    }

    @Override
    public final int getCode() {
        return 0x6C;
    }
}
