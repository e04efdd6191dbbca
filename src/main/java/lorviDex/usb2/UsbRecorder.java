/*
 * Holds USB recorder state: an observable file list merged through the slot methods, local record,
 * monitor and gain values, and a track index at "70/9" registered with the handler. Each of the
 * two toggles sends a command over the connection when a change carries a sender: playToggle sends
 * 0x17 and stopToggle sends 0x15, both through sendCommand.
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

@Named(value = "stUsbPly")
public class UsbRecorder implements Slot {
    public final ObservableArrayList files = new ObservableArrayList();

    @Override
    public final Indexed get() {
        return new FileEntry(0, "");
    }

    @Override
    public final void set(Indexed value) {
        FileEntry item = (FileEntry) value;
        ListUtil.fillTo(item, this, files);
        if (item.index < 0 || item.index > files.size()) {
            return;
        }
        FileEntry existing = (FileEntry) files.get(item.index);
        existing.copyFrom(item);
        // The entry already in the list is updated in place and set back at its own index.
        files.set(existing.index, existing);
    }

    public final Value recordArm = ObservableValue.of(0);

    public final Value monitor = ObservableValue.of(0);
    public final Value gain = ObservableValue.of(0);
    public final Value trackIndex;
    public final Value stopToggle = ObservableValue.of(0);
    public final Value playToggle = ObservableValue.of(0);

    private final Connection connection;

    public UsbRecorder(Connection connection) {
        this.connection = connection;

        var hws = connection.getHandler();
        trackIndex = new IntProperty(hws, "70/9", 0, 0);
        hws.put(trackIndex);

        if (this.connection.isOffline()) {
            // Two placeholder files, at indices 0 and 1, are added only when offline.
            files.add(new FileEntry(0, "My File 1"));
            files.add(new FileEntry(1, "My File 2"));
        }

        // Each listener casts the new value to Integer, so both toggles must hold only Integer
        // values.
        playToggle.addListener((newValue, sender, sub) -> sendRecordTrack((Integer) newValue, sender, sub));
        stopToggle.addListener((newValue, sender, sub) -> sendPlayTrack((Integer) newValue, sender, sub));
    }

    private void sendRecordTrack(Integer i, Object sender, Object sub) {
        // A change with no sender is ignored, so only changes that name a sender reach the
        // connection.
        if (sender == null)
            return;

        sendCommand((byte)0x17, i);
    }

    private void sendPlayTrack(Integer i, Object sender, Object sub) {
        if (sender == null)
            return;

        sendCommand((byte)0x15, i);
    }

    /**
     * Shared by both toggles; it sends only while the connection is not offline.
     */
    private void sendCommand(byte cmd, int value) {
        if (!this.connection.isOffline()) {
            // The handler must be a MixerBridge, or the cast throws ClassCastException; the object
            // from getDsp is passed to swapDsp before any field is changed.
            MixerBridge mc = (MixerBridge) this.connection.getHandler();
            DspSettings ds = mc.getDsp();
            mc.swapDsp(ds);
            // 0x46 is 70, the same slot byte UsbPlayer sends; the command goes in slotC and the
            // toggle value in levelA, so stopToggle set to 1 gives slotC 0x15 and levelA 1.
            ds.slotB = 0x46;
            ds.slotC = cmd;
            ds.levelA = value;
            this.connection.sendBytes(ds.serialize().toBytes());
        }
    }
}
