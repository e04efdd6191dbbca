package lorviDex.flags;

/**
 * Collects flags whose trigger bits intersect a fixed mask.
 */
public final class FlagSet {

    private final int mask;
    public int value = 0;

    public FlagSet(int i) {
        this.mask = i;
    }

    // sets the flag when i shares a bit with the mask
    public final FlagSet addFlag(int i, int flag) {
        if ((i & mask) != 0) {
            value |= flag;
        }
        return this;
    }
}
