package lorviDex.presets;

import lorviDex.indexed.Indexed;

/**
 * One entry of a preset list: its position in the list, the id the mixer knows it by, its type and
 * its name.
 */
public final class PresetEntry implements Indexed {
    public int index;
    public int id;
    public int type;
    public String name = "";

    public PresetEntry() {
    }

    public PresetEntry(int index, int id, String name) {
        this.index = index;
        this.id = id;
        this.name = name;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    /**
     * Takes the id, type and name of entry; the position stays.
     */
    public final void copyFrom(PresetEntry entry) {
        id = entry.id;
        type = entry.type;
        name = entry.name;
    }
}
