/*
 * Block from index+0x1000 to index+0x1008 without the parent's offset. getCode stays overridable
 * so subclasses can share this range under other codes.
 */
package lorviDex.blocks;

import lorviDex.bus.Bus;

public class OffsetBlock extends AddressBlock {

    public OffsetBlock(final Bus parent, final int index) {
        super(parent, index);
    }

    @Override
    public final int getBaseAddress() {
        return index + 0x1000;
    }

    @Override
    public final int getEndAddress() {
        return index + 0x1008;
    }

    @Override
    public int getCode() {
        return 0x67;
    }
}
