/*
 * Block from index+0x1000 to index+0x100A that ignores the parent offset. Index 1 gives 0x1001 to
 * 0x100B, with code 0x6F.
 */
package lorviDex.blocks;

import lorviDex.bus.Bus;

public final class WideBlock extends AddressBlock {

    public WideBlock(final Bus parent, final int index) {
        super(parent, index);
    }

    @Override
    public final int getBaseAddress() {
        return index + 0x1000;
    }

    @Override
    public final int getEndAddress() {
        return index + 0x100A;
    }

    @Override
    public final int getCode() {
        return 0x6F;
    }
}
