/*
 * Holds channel preset entries as a slot: get hands out a blank entry for a caller to fill, and
 * set merges a filled entry into the list at that entry's index.
 */
package lorviDex.presets;

import lorviDex.indexed.Indexed;
import lorviDex.indexed.ListUtil;
import lorviDex.indexed.Slot;
import lorviDex.meta.Named;
import lorviDex.session.Connection;

import java.util.ArrayList;
import java.util.List;

@Named(value = "chPrs")
public class ChannelPresets implements Slot {
    public final List presets = new ArrayList(70);
    public final Connection owner;

    @Override
    public final Indexed get() {
        return new PresetEntry();
    }

    @Override
    public final void set(Indexed value) {
        PresetEntry item = (PresetEntry) value;
        // fillTo runs with the incoming item and this slot before the bounds check, so the list
        // size tested below is the size after that call; an index still outside the list is
        // ignored.
        ListUtil.fillTo(item, this, presets);
        if (item.index < 0 || item.index >= presets.size()) {
            return;
        }
        PresetEntry existing = (PresetEntry) presets.get(item.index);
        // The stored object is updated in place and written back to its own position, so each
        // index keeps the same entry object.
        existing.copyFrom(item);
        presets.set(existing.index, existing);
    }

    public ChannelPresets(Connection owner) {
        this.owner = owner;

        // The placeholder entry is added only when the connection reports offline.
        if (this.owner.isOffline()) {
            presets.add(new PresetEntry(0, 3, "Dummy Channel"));
        }
    }
}
