package lorviDex.entries;

import lorviDex.indexed.Indexed;

/**
 * One user preset: its slot index and its name.
 */
public final class UserPresetEntry implements Indexed {
    public int index;
    public String name = "";

    @Override
    public final int getIndex() {
        return index;
    }

    /**
     * Takes the name of entry; the index stays.
     */
    public final void copyFrom(UserPresetEntry entry) {
        name = entry.name;
    }
}
