/*
 * Builds the tape player model by registering its values with the connection's handler: the tape
 * config values, the status values, the title and 100 track name slots. From these it derives a
 * track count and five transport buttons. Every button watches the shared state value, which
 * getValue also exposes. With USB preferences on, a ConfigNodeParser for /config/tape feeds tokens
 * to itemParsed, which writes autoplay and the gains, while setIndex sends a track selection to
 * the connection.
 */
package lorviDex.tape;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.scene.IndexedSource;
import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.parameters.TrimRangeParameter;
import lorviDex.transport.FastForwardButton;
import lorviDex.transport.FirstEmptyIndex;
import lorviDex.transport.PlayToggleButton;
import lorviDex.transport.RecordButton;
import lorviDex.transport.RewindButton;
import lorviDex.transport.StopButton;
import lorviDex.transport.TransportButton;
import lorviDex.text.TimeFormat;
import lorviDex.in.BaseHandler;
import lorviDex.session.Connection;
import lorviDex.mixer.MixerBase;
import lorviDex.codec.Codec;

public final class TapeControl implements IndexedSource, ItemParseListener {
    /**
     * Returns a new two-entry array on each call, so callers may change it freely.
     */
    public static String[] modeNames() {
        return new String[]{"Single", "Folder"};
    }

    /**
     * Index of a track to select on the next play press from state 0; -1 means none, and
     * PlayToggleButton puts it back to -1 once used.
     */
    public final Value pendingIndex = ObservableValue.of(-1);
    private final Connection host;
    public final Value autoPlay;
    public final Value gainLeft;
    public final Value gainRight;
    public final Value elapsedTime;
    public final Value remainingTime;
    public final Value state;
    public final Value title;
    public final BracketedText[] trackNames;
    public final Value trackCount;
    public final TransportButton playToggle;
    public final TransportButton stopButton;
    public final TransportButton recordButton;
    public final TransportButton fastForwardButton;
    public final TransportButton rewindButton;

    public TapeControl(final MixerBase mixerBase, final Connection connection, final boolean hasUsbPreferences) {
        host = connection;
        final BaseHandler baseHandler = connection.getHandler();
        final ValueFactory valueFactory = mixerBase.root;
        autoPlay = valueFactory.createInt("/config/tape/autoplay", 0);
        baseHandler.put(autoPlay, hasUsbPreferences);
        // One range object serves both gains, so left and right convert parsed text the same way.
        final TrimRangeParameter gainRange = new TrimRangeParameter();
        gainLeft = mixerBase.root.createFloat("/config/tape/gainL", 0.2f, gainRange);
        baseHandler.put(gainLeft, hasUsbPreferences);
        gainRight = mixerBase.root.createFloat("/config/tape/gainR", 0.2f, gainRange);
        baseHandler.put(gainRight, hasUsbPreferences);
        if (hasUsbPreferences) {
            baseHandler.put(new ConfigNodeParser("/config/tape", this));
        }
        elapsedTime = valueFactory.createInt("/-stat/tape/etime", 0);
        baseHandler.put(elapsedTime);
        remainingTime = valueFactory.createInt("/-stat/tape/rtime", 0);
        baseHandler.put(remainingTime);
        state = valueFactory.createInt("/-stat/tape/state", 0);
        baseHandler.put(state);
        title = valueFactory.createString("/-usb/title", "");
        baseHandler.put(title);
        // Slots are numbered from 1 in their paths, so trackNames[0] maps to entry 1 as formatted
        // by TimeFormat.threeDigits.
        trackNames = new BracketedText[100];
        for (int i = 0; i < trackNames.length; i++) {
            trackNames[i] = new BracketedText(baseHandler, "/-usb/dir/" + TimeFormat.threeDigits(i + 1) + "/name", "");
            baseHandler.put(trackNames[i]);
        }
        // Created only after every slot exists and is registered, since FirstEmptyIndex reads and
        // listens to all of them in its constructor.
        trackCount = new FirstEmptyIndex(trackNames);
        playToggle = new PlayToggleButton(this, pendingIndex);
        stopButton = new StopButton(state);
        recordButton = new RecordButton(state);
        fastForwardButton = new FastForwardButton(state);
        rewindButton = new RewindButton(state);
    }

    @Override
    public final void setIndex(final int value) {
        // Turns the zero-based index into the one-based number that is sent, so index 0 goes out
        // as 1.
        host.sendBytes(Codec.encodeInt("/-action/recselect", value + 1));
    }

    @Override
    public final void itemParsed(final int treeLevel, final String path) {
        float value;
        // Depths 1 and 2 are parsed as floats, which throws NumberFormatException on non-numeric
        // text, and are then converted through the gain range. Depth 3 sets autoPlay to 1 or 0
        // depending on ConfigNodeParser.isNoteName. Other depths are ignored.
        switch (treeLevel) {
            case 3:
                autoPlay.setValue(ConfigNodeParser.isNoteName(path) ? 1 : 0, null);
                break;
            case 1:
                value = gainLeft.getRange().convert(Float.parseFloat(path));
                gainLeft.setValue(value, null);
                break;
            case 2:
                value = gainLeft.getRange().convert(Float.parseFloat(path));
                gainRight.setValue(value, null);
                break;
        }
    }

    @Override
    public final Value getValue() {
        return state;
    }
}
