/*
 * A string key with an integer weight, as returned by OptionSet.entries.
 */
package lorviDex.option;

public interface Entry {
    String key();

    int weight();
}
