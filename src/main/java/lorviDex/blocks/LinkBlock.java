/*
 * Fixed block from index+0x1000 to index+0x100F that ignores the parent's offset, unlike
 * IndexedBlock. Index 5 gives 0x1005 to 0x1014, with code 0x6D.
 */
package lorviDex.blocks;

import lorviDex.bus.Bus;

public final class LinkBlock extends AddressBlock {

    public LinkBlock(final Bus parent, final int index) {
        super(parent, index);
    }

    @Override
    public final int getBaseAddress() {
        return index + 0x1000;
    }

    @Override
    public final int getEndAddress() {
        return index + 0x100F;
    }

    @Override
    public final int getCode() {
        return 0x6D;
    }
}
