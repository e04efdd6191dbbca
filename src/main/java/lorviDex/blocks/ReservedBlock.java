/*
 * Block built with a null parent, which none of its methods read. It spans index+0x1000 to
 * index+0x1010 with code 0x71.
 */
package lorviDex.blocks;

public final class ReservedBlock extends AddressBlock {

    public ReservedBlock(int index) {
        super(null, index);
    }

    @Override
    public final int getBaseAddress() {
        return index + 0x1000;
    }

    @Override
    public final int getEndAddress() {
        return index + 0x1010;
    }

    @Override
    public final int getCode() {
        return 0x71;
    }
}
