/*
 * Supplies fixed display text for a labeled descriptor: a long name, a short name, a description
 * and a name for each index.
 */
package lorviDex.pafl;

import lorviDex.descriptor.Labeled;

public final class PaflLabels extends Labeled {
    @Override
    public final String getName() {
        return "PAFL follow";
    }

    @Override
    public final String getShortName() {
        return "PAFL";
    }

    @Override
    public final String getDescription() {
        return "IN";
    }

    @Override
    public final String getNameAt(int index) {
        String name;
        // Only indices 0 and 1 have names; any other index, including a negative one, yields an
        // empty string.
        switch (index) {
            case 0:
                name = "Compressor";
                break;
            case 1:
                name = "Comp";
                break;
            default:
                name = "";
        }
        return name;
    }
}
