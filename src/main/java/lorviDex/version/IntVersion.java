package lorviDex.version;

/**
 * Version consists of integer pieces.
 */

public final class IntVersion implements Version {
    private final int[] parts;

    /**
     * The array is stored as passed, without copying.
     */
    private IntVersion(int... parts)
    {
        this.parts = parts;
    }

    public static Version of(int... parts)
    {
        return new IntVersion(parts);
    }

    /**
     * @return the parts
     */
    @Override
    public final int[] getParts() {
        // Returns the internal array, so changing it changes this version.
        return this.parts;
    }

    @Override
    public final int compareVersion(Version version)
    {
        int[] other = version.getParts();
        int[] p = this.parts;

        // Compares the shared prefix first. When that is equal, the longer version is newer: 1.2
        // against 1.2.0 returns 1.
        int s = Math.min(p.length, other.length);
        for (int i = 0; i < s; i++)
        {
            if (p[i] > other[i])
                return -1; // newer
            else if (p[i] < other[i])
                return 1; // older
        }
        // the other version has more parts: this one is older
        if (other.length > p.length)
            return 1;
        // the other version has fewer parts: this one is newer
        else if (other.length < p.length)
            return -1;
        else
            return 0;
    }

    /**
     * Parses a string of integer parts separated by periods (Ex: 245.60.0) into an IntVersion
     * instance. Spaces are removed before parsing.
     *
     * @param version the version string
     * @param maxParts the maximum number of parts
     */
    public static IntVersion parse(String version, int maxParts)
    {
        // remove any spaces
        version = version.replaceAll(" ", "");
        // The dot is escaped because split takes a regex.
        String[] nparts = version.split("\\.");

        // Parts beyond maxParts are dropped: "245.60.0" with maxParts 2 gives 245.60. Empty parts,
        // such as "" or "1..2", fail to parse and yield 1.0.
        int[] parts = new int[Math.min(nparts.length,maxParts)];

        try
        {
            for (int i = 0; i < parts.length; i++) {
                parts[i] = Integer.parseInt(nparts[i]);
            }
            return new IntVersion(parts);
        }
        catch (NumberFormatException e)
        {
            // in the event the version string cannot be converted, just return
            // version 1.0
            return new IntVersion(1,0);
        }
    }
}
