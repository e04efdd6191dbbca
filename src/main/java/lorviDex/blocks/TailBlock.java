/*
 * Block from index+0x1000 to index+0x1014 that ignores the parent offset. Index 0x20 gives 0x1020
 * to 0x1034, with code 0x6E.
 */
package lorviDex.blocks;

import lorviDex.bus.Bus;

public final class TailBlock extends AddressBlock {

    public TailBlock(final Bus parent, final int index) {
        super(parent, index);
    }

    @Override
    public final int getBaseAddress() {
        return index + 0x1000;
    }

    @Override
    public final int getEndAddress() {
        return index + 0x1014;
    }

    @Override
    public final int getCode() {
        return 0x6E;
    }
}
