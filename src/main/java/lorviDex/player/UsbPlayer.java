/*
 * Mirrors the mixer's USB tape transport. It creates values for play-next, tape state, elapsed and
 * remaining time, the current file, the USB path and the file count, plus 200 UsbFileSlot entries
 * for the directory listing. Two ConfigNodeParsers feed it parsed text: /-stat/tape goes to
 * handleTapeCommand, which maps state words to codes 0 through 6 and fills in the file and times,
 * and /-stat/usb goes to itemParsed for the path and count. Five transport buttons are built on
 * these values, and setIndex joins the USB path with a slot's name to choose the tape file.
 */
package lorviDex.player;

import lorviDex.bind.PathBinding;
import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.transport.FastForwardButton;
import lorviDex.transport.PlayToggleButton;
import lorviDex.transport.RecordButton;
import lorviDex.transport.RewindButton;
import lorviDex.transport.StopButton;
import lorviDex.transport.TransportButton;
import lorviDex.meta.Named;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.scene.IndexedSource;
import lorviDex.text.TimeFormat;

import java.util.ArrayList;
import java.util.List;

@Named(value = "usbPlay")
public class UsbPlayer implements IndexedSource, ItemParseListener {
    public final Value playNext;
    public final Value tapeState;
    public final Value tapeElapsed;
    public final Value tapeRemaining;
    public final Value tapeFile;
    public final Value usbPath;
    public final Value usbCount;
    public final TransportButton indexSelector;
    public final TransportButton stateControl;
    public final TransportButton elapsedDisplay;
    public final TransportButton remainingDisplay;
    public final TransportButton fileDisplay;
    public List usbFiles;
    /**
     * Starts at -1, outside the 0 to 199 range of usbFiles.
     */
    public final Value activeIndex = ObservableValue.of(-1);

    public UsbPlayer(ChangeListener handler, MixerBase mixer) {
        usbFiles = new ArrayList();

        playNext = mixer.root.createValue("/-prefs/playnext", 0);
        handler.onChanged(playNext, false);

        tapeState = mixer.root.createValue("/-stat/tape/state", 0);
        handler.onChanged(tapeState, true);

        tapeElapsed = mixer.root.createValue("/-stat/tape/etime", 0);
        handler.onChanged(tapeElapsed, true);

        tapeRemaining = mixer.root.createValue("/-stat/tape/rtime", 0);
        handler.onChanged(tapeRemaining, true);

        tapeFile = mixer.root.createValue("/-stat/tape/file", "");
        handler.onChanged(tapeFile, true);

        Value usb = mixer.root.createValue("/-stat/usb/path", "");
        handler.onChanged(usb, true);

        // itemParsed and setIndex read and write the path through this PathBinding wrapper rather
        // than the raw usb value.
        usbPath = new PathBinding(usb);

        usbCount = mixer.root.createValue("/-stat/usb/count", 0);
        handler.onChanged(usbCount, true);

        int i = 0;
        // i is incremented before use, so the slot at list index 0 gets path suffix threeDigits(1)
        // and the last, at index 199, gets threeDigits(200).
        while (i < 200) {
            ++i;
            UsbFileSlot slot = new UsbFileSlot(mixer.getEngine(), mixer, "/-stat/usb/" + TimeFormat.threeDigits(i));
            usbFiles.add(slot);
        }

        if (mixer.getHost().isOffline()) {
            // Sample content when running hosted.
            ((UsbFileSlot)usbFiles.get(0)).setValue("SomeFile-1", null);
            ((UsbFileSlot)usbFiles.get(1)).setValue("SomeFile-2", null);
            ((UsbFileSlot)usbFiles.get(2)).setValue("SomeFile-3", null);
            usb.setValue("/dir1", null);
            tapeFile.setValue("SomeFile-2", null);
            tapeElapsed.setValue(10, null);
            tapeRemaining.setValue(50, null);
        }

        // indexSelector is given this object and activeIndex; the other four buttons are given
        // only tapeState.
        indexSelector = new PlayToggleButton(this, activeIndex);
        stateControl = new StopButton(tapeState);
        elapsedDisplay = new RecordButton(tapeState);
        remainingDisplay = new FastForwardButton(tapeState);
        fileDisplay = new RewindButton(tapeState);
        // The tape parser uses a method reference, so this class can implement ItemParseListener
        // once for /-stat/usb while the tape tokens, which mean something else, go to
        // handleTapeCommand.
        handler.onChanged(new ConfigNodeParser("/-stat/tape", this::handleTapeCommand), false);
        handler.onChanged(new ConfigNodeParser("/-stat/usb", this), false);
    }

    private void handleTapeCommand(int token, String value) {
        // Example: the word PLAY stores 2 and REW stores 6; an unrecognized word leaves tapeState
        // unchanged.
        if (token == 1) {
            if ("STOP".equals(value)) {
                tapeState.setValue(0, null);
            } else if ("PPAUSE".equals(value)) {
                tapeState.setValue(1, null);
            } else if ("PLAY".equals(value)) {
                tapeState.setValue(2, null);
            } else if ("RPAUSE".equals(value)) {
                tapeState.setValue(3, null);
            } else if ("REC".equals(value)) {
                tapeState.setValue(4, null);
            } else if ("FF".equals(value)) {
                tapeState.setValue(5, null);
            } else if ("REW".equals(value)) {
                tapeState.setValue(6, null);
            }
        } else if (token == 2) {
            tapeFile.setValue(value, null);
        } else if (token == 3) {
            // parseInt throws NumberFormatException on non-numeric text, so a malformed time
            // aborts the update.
            tapeElapsed.setValue(Integer.parseInt(value), null);
        } else if (token == 4) {
            tapeRemaining.setValue(Integer.parseInt(value), null);
        }
    }

    @Override
    public void itemParsed(int token, String value) {
        if (token == 1) {
            usbPath.setValue(value, null);
        } else if (token == 2) {
            usbCount.setValue(Integer.parseInt(value), null);
        }
    }

    @Override
    public final Value getValue() {
        // Exposes tapeState as this IndexedSource's value.
        return tapeState;
    }

    @Override
    public final void setIndex(int index) {
        // An out-of-range index is ignored. Example: index 2 with path /dir1 and slot name
        // SomeFile-3 sets tapeFile to /dir1/SomeFile-3, with this object passed as the source.
        if (index >= 0 && index < usbFiles.size()) {
            String path = (String)usbPath.getValue();
            tapeFile.setValue(path + "/" + (String)((UsbFileSlot)usbFiles.get(index)).getValue(), this);
        }
    }
}
