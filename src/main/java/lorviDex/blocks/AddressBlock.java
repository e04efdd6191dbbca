package lorviDex.blocks;

import lorviDex.bus.Addressable;
import lorviDex.bus.Bus;

/**
 * An AddressBlock describes a range of addresses relative to an index.
 */
public abstract class AddressBlock implements Addressable {

    /**
     * May be null, as ReservedBlock passes it. Subclasses that read it need a non-null parent.
     */
    protected final Bus parent;

    /**
     * Fixed at construction, so every address a subclass derives from it never changes.
     */
    protected final int index;

    public AddressBlock(final Bus parent, final int index) {
        this.parent = parent;
        this.index = index;
    }

    /**
     * Get the base address of this address block.
     * @return Integer
     */
    public abstract int getBaseAddress();

    /**
     * Get the end address of this address block.
     * @return Integer
     */
    public abstract int getEndAddress();
}
