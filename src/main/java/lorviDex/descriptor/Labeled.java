/*
 * Abstract contract for a name, a per-index name, a description and a short name.
 */
package lorviDex.descriptor;

public abstract class Labeled {
    public abstract String getName();

    public abstract String getNameAt(@Index int index);

    public abstract String getDescription();

    public abstract String getShortName();
}
