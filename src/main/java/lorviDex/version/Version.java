package lorviDex.version;

/**
 * Version is constructed of integer parts, 1.1. etc.
 */

public interface Version {


    /**
     * Compares this version with the given one.
     * @param version the version to compare with
     * @return -1 if this version is newer, 1 if it is older, 0 if both are equal
     */
    public int compareVersion(Version version);

    /**
     * Integer parts, most significant first. compareVersion reads these.
     */
    public int[] getParts();
}
