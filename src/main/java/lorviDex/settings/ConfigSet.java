/*
 * Keeps the /-prefs clock rate, name and the two mute preferences, and reads them from the /-prefs
 * node through itemParsed. refresh recomputes each channel's wave.enabled flag. refresh runs
 * whenever a watched value changes, either through dataChanged or through a shared ConfigListener.
 */
package lorviDex.settings;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.track.Track;
import lorviDex.slot.SlotPair;
import lorviDex.talk.ChannelMask;
import lorviDex.meta.Named;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.scene2.Parameter;
import lorviDex.model2.ChangeListener;

@Named(name = "conSet")
public class ConfigSet implements ValueListener, ItemParseListener {

	private final MixerBase mixer;
	public Value clockRate;
	@Parameter
	public Value hardMute;
	@Parameter
	public Value dcaMute;
	private final Value name;
	/**
	 * The DCA level values, in DCA order, that refresh checks against each wave's switch label.
	 */
	private final Value[] sources;

	@Override
	public void dataChanged(Object sender, Object oldValue, Object newValue) {
		refresh();
	}

	public ConfigSet(ChangeListener prefs, MixerBase mixer) {
		this.mixer = mixer;
		clockRate = mixer.root.createInt("/-prefs/clockrate", 0);
		prefs.onChanged(clockRate, true);
		hardMute = mixer.root.createBoolean("/-prefs/hardmute", false);
		// Both mute flags, the first value of every effect slot and each level in
		// channelTypes.dcas trigger refresh.
		hardMute.addListener(this);
		prefs.onChanged(hardMute, true);
		dcaMute = mixer.root.createBoolean("/-prefs/dcamute", false);
		dcaMute.addListener(this);
		prefs.onChanged(dcaMute, true);
		name = mixer.root.createString("/-prefs/name", "-");
		prefs.onChanged(name, true);
		prefs.onAdded(new ConfigNodeParser("/-prefs", this));

		for (SlotPair slot : mixer.effects) {
			slot.first.addListener(this);
		}

		final int index = mixer.channelTypes.dcas.offset;
		final int length = index + mixer.channelTypes.dcas.count;

		sources = new Value[mixer.channelTypes.dcas.count];

		// sources is zero-based while channel starts at dcas.offset. With start 8 and count 4,
		// channels 8 to 11 fill sources 0 to 3.
		for (int channel = index, j = 0; channel < length; ++channel, ++j) {
			final Value level = mixer.channels[channel].meter.second;
			level.addListener(this);
			sources[j] = level;
		}

		// One ConfigListener is shared by every wave's switch value and switch label.
		final ValueListener handler = new ConfigListener(this, (byte) 0);

		for (Track strip : mixer.channels) {
			if (strip.wave != null) {
				strip.wave.switchValue.addListener(handler);
				strip.wave.switchLabel.addListener(handler);
			}
		}
	}

	@Override
	public void itemParsed(int index, String item) {
		switch (index) {
		case 1:
			// Any text beginning with 44 selects rate 1; all other text selects 0.
			if (item.startsWith("44")) {
				clockRate.setValue(1, null);
			} else {
				clockRate.setValue(0, null);
			}
			break;
		// Items 2, 3, 4 and 6 are skipped here; UsbSettings overrides itemParsed to read item 3.
		case 2: break;
		case 3: break;
		case 4: break;
		case 5: name.setValue(item, null); break;
		case 6: break;
		case 7: hardMute.setValue(ConfigNodeParser.isNoteName(item), null); break;
		case 8: dcaMute.setValue(ConfigNodeParser.isNoteName(item), null); break;
		}
	}

	/**
	 * Strips without a wave are skipped. The hard mute test runs first, and the DCA test runs only
	 * if the first did not already mute. A strip is therefore muted when either enabled check
	 * holds, and with both flags false every wave gets false.
	 */
	public final void refresh() {
		for (Track strip : mixer.channels) {
			if (strip.wave != null) {
				boolean mute = false;

				if ((Boolean) hardMute.getValue()) {
					mute = ChannelMask.anyChannelEnabled(strip.wave.switchValue, mixer.effects);
				}

				if (!mute && (Boolean) dcaMute.getValue()) {
					mute = ChannelMask.anyChannelDisabled(strip.wave.switchLabel, sources);
				}

				strip.wave.enabled.setValue(mute, this);
			}
		}
	}

}
