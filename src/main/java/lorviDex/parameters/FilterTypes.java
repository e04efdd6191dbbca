/*
 * Holds the ordered filter type names and finds a name's position by linear search.
 */
package lorviDex.parameters;

public final class FilterTypes {

    public static final String[] types = { "LCut", "LShv", "PEQ", "VEQ", "HShv", "HCut",
            "BU6", "BU12", "BS12", "LR12",
            "BU18", "BU24", "BS24", "LR24" };

    /**
     * Exact, case-sensitive match; "HShv" gives 4, and a null name throws NullPointerException.
     */
    public static int indexOfFilterType(String name) {
        for (int i = 0; i < types.length; i++)
            if (name.equals(types[i]))
                return i;
        // unknown names fall back to the first type
        return 0;
    }

}
