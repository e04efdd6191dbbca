/*
 * Block from index+0x1000 to index+0x101E, whatever the parent bus offset. Index 2 gives 0x1002 to
 * 0x1020, reported with code 0x6A.
 */
package lorviDex.blocks;

import lorviDex.bus.Bus;

public final class MappedBlock extends AddressBlock {

    public MappedBlock(final Bus parent, int index) {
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
        return 0x6A;
    }
}
