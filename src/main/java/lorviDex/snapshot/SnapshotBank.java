/*
 * Holds the mixer's 64 snapshot slots along with the current snapshot name and index, all
 * registered with the session's change listener. firstIndex and lastIndex hand the slots to the
 * Navigator search helpers, and label builds a display string from a two-digit 1-based number and
 * the slot's name. load sends a 1-based snapshot number over the session.
 */
package lorviDex.snapshot;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.selection.Navigator;
import lorviDex.session.Connection;
import lorviDex.showdata.ListSource;
import lorviDex.showdata.Selector;
import lorviDex.codec.Codec;
import lorviDex.text.TimeFormat;

public final class SnapshotBank extends Navigator implements ListSource  {
    public final SnapshotSlot [] slots;
    public final Connection session;
    public final Value snapshotName;
    public final Value snapshotIndex;
    private final Selector indexSource;

    public SnapshotBank(Connection session, MixerBase mixer) {
        slots = new SnapshotSlot[64];
        this.session = session;
        ChangeListener listener = session.getHandler();

        snapshotName = mixer.root.createValue("/-snap/" + "name", "");
        listener.register(snapshotName);

        snapshotIndex = mixer.root.createValue("/-snap/" + "index", 0);
        listener.register(snapshotIndex);

        indexSource = new Selector(snapshotIndex);
        // The selector starts at index 0, pointing at the first slot.
        indexSource.index.setValue(0, null);

        for (int i = 0; i < 64; i++) {
            slots[i] = new SnapshotSlot(listener, mixer, "/-snap/", i);
        }

        // Slot 0 is given a sample name, which a later name token parsed for that slot replaces.
        slots[0].name.setValue("Sample snapshot", null);
    }

    @Override
    public final int firstIndex(int i) {
        return findNext(slots, i);
    }

    @Override
    public final int lastIndex(int i) {
        return findPrevious(slots, i);
    }

    @Override
    public final String label(int i) {
        // Example: i = 0 with the sample name gives twoDigits(1), then a space, then "Sample
        // snapshot".
        return TimeFormat.twoDigits(i + 1) + " " +(String)slots[i].name.getValue();
    }

    @Override
    public final Selector selector() {
        return indexSource;
    }

    public final void load(int index) {
        // Slots are 0-based here but sent 1-based: index 4 sends 5.
        session.sendBytes(Codec.encodeInt("/-snap/load",index+1));
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
