/*
 * Keeps effect preset entries in an observable list and exposes them as a slot: get returns an
 * empty PresetEntry for a caller to fill, and set copies a filled one onto the stored entry at its
 * index. The owning connection decides at construction whether placeholder entries are loaded. The
 * class also holds a reference to an effect bank layer.
 */
package lorviDex.presets;

import lorviDex.channels.AbstractLayer;
import lorviDex.indexed.Indexed;
import lorviDex.indexed.ListUtil;
import lorviDex.indexed.Slot;
import lorviDex.meta.Named;
import lorviDex.observablelist.ObservableArrayList;
import lorviDex.session.Connection;

@Named(value = "fxPrs")
public class EffectPresets implements Slot {
    public final ObservableArrayList presets = new ObservableArrayList(70);
    public final Connection owner;
    public final AbstractLayer effectBank;

    @Override
    public final Indexed get() {
        return new PresetEntry();
    }

    @Override
    public final void set(Indexed value) {
        PresetEntry item = (PresetEntry) value;
        ListUtil.fillTo(item, this, presets);
        // An index below zero, or at or past the list size, is dropped without effect; with the
        // eleven offline entries, for example, index 11 is ignored.
        if (item.index < 0 || item.index >= presets.size()) {
            return;
        }
        // The stored entry is kept and updated in place rather than replaced by the incoming item,
        // so references to the list's object still see the new data.
        PresetEntry existing = (PresetEntry) presets.get(item.index);
        existing.copyFrom(item);
        presets.set(existing.index, existing); // trigger event
    }

    public EffectPresets(Connection owner, AbstractLayer bank) {
        this.owner = owner;
        this.effectBank = bank;

        // Eleven fixed entries are added only when offline, at positions 0 to 10; their first
        // argument matches that position.
        if (this.owner.isOffline()) {
            presets.add(new PresetEntry(0, 3, "SMR Hall"));
            presets.add(new PresetEntry(1, 4, "SMR Emt250"));
            presets.add(new PresetEntry(2, 2, "SMR Classic"));
            presets.add(new PresetEntry(3, 5, "SMR Room"));
            presets.add(new PresetEntry(4, 9, "ADT Doubler"));
            presets.add(new PresetEntry(5, 10, "Delay Two Tap"));
            presets.add(new PresetEntry(6, 8, "Chorus"));
            presets.add(new PresetEntry(7, 7, "Flanger"));
            presets.add(new PresetEntry(8, 16, "Phaser"));
            presets.add(new PresetEntry(9, 12, "Symph Chorus"));
            presets.add(new PresetEntry(10, 14, "Gated Reverb"));
        }
    }
}
