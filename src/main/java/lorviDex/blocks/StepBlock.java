/*
 * Narrow fixed range from index+0x1000 to index+0x1003, without the parent offset. Index 0x10
 * gives 0x1010 to 0x1013, with code 0x70.
 */
package lorviDex.blocks;

import lorviDex.bus.Bus;

public final class StepBlock extends AddressBlock {

    public StepBlock(final Bus parent, final int index) {
        super(parent, index);
    }

    @Override
    public final int getBaseAddress() {
        return index + 0x1000;
    }

    @Override
    public final int getEndAddress() {
        return index + 0x1003;
    }

    @Override
    public final int getCode() {
        return 0x70;
    }
}
