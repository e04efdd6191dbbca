/*
 * Supplies constant label strings to the Labeled descriptor: a name, two indexed names, a
 * description and a short name.
 */
package lorviDex.labels;

import lorviDex.descriptor.Labeled;

public final class FollowLabels extends Labeled {
    @Override
    public final String getName() {
        return "Follow";
    }

    @Override
    public final String getNameAt(final int i) {
        // Only indexes 0 and 1 have text; any other index, negative ones included, yields an empty
        // string.
        switch (i) {
            case 0:
                return "Dynamics";
            case 1:
                return "Dyn";
            default:
                return "";
        }
    }

    @Override
    public final String getDescription() {
        return "ON";
    }

    @Override
    public final String getShortName() {
        return "SOLO";
    }
}
