package lorviDex.talk;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;

/**
 * Talk subsystem — A/B channels with latch, dim, destination routing and
 * level control.
 *
 * <p>
 * Paths:
 *
 * <pre>
 *   /config/talk/A/dim
 *   /config/talk/A/latch
 *   /config/talk/A/destmap
 *   /config/talk/A/level
 *   /config/talk/B/...      same for B
 *   /config/talk/enable
 *   /config/talk/source
 * </pre>
 * </p>
 */
public final class TalkSettings implements ItemParseListener {

    public Value enabled;
    /** Talk routing source: false=INT, true=EXT. */
    public Value source;
	public final TalkChannel talkA;
	public final TalkChannel talkB;

	public TalkSettings(MixerBase config, ChangeListener listener, boolean initial) {
		// A parent of "/config/talk" with suffix "/A" gives "/config/talk/A".
		talkA = new TalkChannel(config, listener, initial, "/config/talk", "/A");
		talkB = new TalkChannel(config, listener, initial, "/config/talk", "/B");

		enabled = config.root.create("/config/talk/enable", true);
		listener.onChanged(enabled, initial);

		source = config.root.create("/config/talk/source", true);
		listener.onChanged(source, initial);

		// The parser is registered only on initial construction, and it is passed through
		// onAdded.
		if (initial) {
			// Register a parser for the node's values
			listener.onAdded(new ConfigNodeParser("/config/talk", this));
		}
	}

	@Override
	public void itemParsed(int code, String value) {
		// Code 1 sets enable and code 2 sets source. Only the exact text "EXT" gives true for
		// source. Other codes are ignored.
		if (code == 1) {
			enabled.setValue(Boolean.valueOf(ConfigNodeParser.isNoteName(value)), null);
		} else if (code == 2) {
			source.setValue(Boolean.valueOf("EXT".equals(value)), null);
		}
	}

    /**
     * Collects the labels of channels 48–63, 70 and 71.
     */
    public static String[] collectSlotLabels(MixerBase config) {
        // Slots 48 to 63 plus 70 and 71 fill all 18 entries, so config.channels needs at least 72
        // entries.
        String[] labels = new String[18];
        int n = 0;
        for (int i = 48; i < 64; i++) {
            labels[n++] = config.channels[i].toString();
        }
        labels[n++] = config.channels[70].toString();
        labels[n++] = config.channels[71].toString();
        return labels;
    }
}
