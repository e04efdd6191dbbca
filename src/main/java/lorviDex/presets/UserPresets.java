/*
 * Holds user preset entries in an observable list with room for 128, acting as a slot whose get
 * returns a blank UserPresetEntry and whose set merges a filled one by index.
 */
package lorviDex.presets;

import lorviDex.entries.UserPresetEntry;
import lorviDex.indexed.Indexed;
import lorviDex.indexed.ListUtil;
import lorviDex.indexed.Slot;
import lorviDex.meta.Named;
import lorviDex.observablelist.ObservableArrayList;
import lorviDex.session.Connection;

@Named(value = "usrPrs")
public class UserPresets implements Slot {
    public final ObservableArrayList presets = new ObservableArrayList(128);
    public final Connection owner;

    @Override
    public final Indexed get() {
        return new UserPresetEntry();
    }

    @Override
    public final void set(Indexed value) {
        UserPresetEntry item = (UserPresetEntry) value;
        ListUtil.fillTo(item, this, presets);
        if (item.index < 0 || item.index >= presets.size()) {
            return;
        }
        UserPresetEntry existing = (UserPresetEntry) presets.get(item.index);
        // Only copyFrom runs here; unlike the other preset slots, the entry is not set back into
        // the list, so the list's set is never called.
        existing.copyFrom(item);
    }

    public UserPresets(Connection owner) {
        this.owner = owner;
    }
}
