/*
 * Tracks USB playback state for a connection: an observable list of file entries filled through
 * the slot methods, local selection and mode values, and one track index registered with the
 * handler at "70/10". get returns a blank entry for a caller to fill, and set merges it into the
 * list at its index.
 */
package lorviDex.usb2;

import lorviDex.binding3.IntProperty;
import lorviDex.indexed.Indexed;
import lorviDex.indexed.ListUtil;
import lorviDex.indexed.Slot;
import lorviDex.meta.Named;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observablelist.ObservableArrayList;
import lorviDex.session.Connection;
import lorviDex.usbfile.FileEntry;

@Named(value = "stUsbRec")
public class UsbPlayback implements Slot {
    public final ObservableArrayList files = new ObservableArrayList();

    @Override
    public final Indexed get() {
        return new FileEntry(0, "");
    }

    @Override
    public final void set(Indexed value) {
        FileEntry item = (FileEntry) value;
        ListUtil.fillTo(item, this, files);
        // An entry whose index is outside the current list is ignored; with the two offline files,
        // for example, index 2 is dropped.
        if (item.index < 0 || item.index >= files.size()) {
            return;
        }
        FileEntry existing = (FileEntry) files.get(item.index);
        existing.copyFrom(item);
        // The entry already in the list is updated and then written back at its own index, so each
        // position keeps the same object.
        files.set(existing.index, existing);
    }

    public final Value selectedIndex = ObservableValue.of(0);
    public final Value mode = ObservableValue.of(0);
    public final Value trackIndex;

    private final Connection connection;

    public UsbPlayback(Connection connection) {
        this.connection = connection;

        var hws = connection.getHandler();
        trackIndex = new IntProperty(hws, "70/10", 0, 0);
        hws.put(trackIndex);

        // Dummy files are added only when offline; no toggles or listeners are wired up in this
        // class.
        if (this.connection.isOffline()) {
            files.add(new FileEntry(0, "Dummy File1"));
            files.add(new FileEntry(1, "Dummy File2"));
        }
    }
}
