/*
 * Holds USB player state: an observable file list merged through the slot methods, local values
 * for selection, mode, repeat, shuffle and play, and a track index at "70/8" registered with the
 * handler. When playToggle changes and the change carries a sender, the new value becomes a
 * command message sent over the connection, unless the connection is offline.
 */
package lorviDex.usb2;

import lorviDex.binding3.IntProperty;
import lorviDex.console.MixerBridge;
import lorviDex.indexed.Indexed;
import lorviDex.indexed.ListUtil;
import lorviDex.indexed.Slot;
import lorviDex.messages.DspSettings;
import lorviDex.meta.Named;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observablelist.ObservableArrayList;
import lorviDex.session.Connection;
import lorviDex.usbfile.FileEntry;

@Named(value = "mtUsbPly")
public class UsbPlayer implements Slot {
    public final ObservableArrayList files = new ObservableArrayList(70);

    @Override
    public final Indexed get() {
        // Blank entries start with a null name, and set checks that name after copying.
        return new FileEntry(0, null);
    }

    @Override
    public final void set(Indexed value) {
        FileEntry item = (FileEntry) value;
        ListUtil.fillTo(item, this, files);
        if (item.index < 0 || item.index >= files.size()) {
            return;
        }
        FileEntry existing = (FileEntry) files.get(item.index);
        existing.copyFrom(item);
        // If the name is still null after copyFrom, the entry is updated in place but not written
        // back, so the list's set is not called.
        if (existing.name != null) {
            files.set(existing.index, existing);
        }
    }

    public final Value selectedIndex = ObservableValue.of(0);
    public final Value mode = ObservableValue.of(0);
    public final Value trackIndex;
    public final Value repeat = ObservableValue.of(0);
    public final Value shuffle = ObservableValue.of(0);
    public final Value playToggle = ObservableValue.of(0);

    private final Connection connection;

    public UsbPlayer(Connection connection) {
        this.connection = connection;

        var hws = connection.getHandler();
        trackIndex = new IntProperty(hws, "70/8", 0, 0);
        hws.put(trackIndex);

        // Dummy files are added only when offline.
        if (this.connection.isOffline()) {
            files.add(new FileEntry(0, "Dummy File1"));
            files.add(new FileEntry(1, "Dummy File2"));
        }

        // The listener forwards the new value, sender and sub; the Integer cast requires
        // playToggle to hold only Integer values, as its initial 0 does.
        playToggle.addListener((newValue, sender, sub) -> sendTrack((Integer) newValue, sender, sub));
    }

    private void sendTrack(Integer i, Object sender, Object sub) {
        // Nothing is sent when the change has no sender.
        if (sender == null)
            return;

        int v = i;

        // Bytes are sent only while the connection is not offline.
        if (!this.connection.isOffline()) {
            // The handler must be a MixerBridge here, or this cast throws ClassCastException.
            MixerBridge mc = (MixerBridge) this.connection.getHandler();
            DspSettings ds = mc.getDsp();
            // The settings object is passed to swapDsp before its fields are set, and is then
            // serialized with slot 70, 0x11 and the toggle value; playToggle set to 3, for
            // example, sends levelA 3.
            mc.swapDsp(ds);
            ds.slotB = 70;
            ds.slotC = 0x11;
            ds.levelA = v;
            this.connection.sendBytes(ds.serialize().toBytes());
        }
    }
}
