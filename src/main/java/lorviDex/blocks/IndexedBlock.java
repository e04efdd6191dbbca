package lorviDex.blocks;

import lorviDex.bus.Bus;

/**
 * Block whose addresses start at the parent's offset plus the index.
 */
public class IndexedBlock extends AddressBlock {

    /**
     * The bay value becomes index. Parent must be non-null, since both addresses read its offset.
     */
    public IndexedBlock(final Bus parent, final int bay) {
        super(parent, bay);
    }

    @Override
    public int getBaseAddress() {
        // Offset 0x40 and index 2 give 0x1042, with the end at 0x1072.
        return parent.getOffset() + 0x1000 + index;
    }

    @Override
    public int getEndAddress() {
        // This calls the overridable base, so a subclass that changes the base moves the end too.
        return getBaseAddress() + 0x30;
    }

    @Override
    public final int getCode() {
        return 0x66;
    }
}
