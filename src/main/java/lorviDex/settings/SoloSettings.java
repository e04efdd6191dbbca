/*
 * Creates ten /config/solo values in the mixer tree and registers each with prefs. It then
 * registers a ConfigNodeParser for /config/solo that feeds each item to applyItem. The item order,
 * level first and dimpfl tenth, differs from the order the values are created in.
 */
package lorviDex.settings;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.meta.Named;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.model2.ChangeListener;

@Named(name = "mon")
public class SoloSettings {

	public Value level;
	public Value dimAtt;
	public Value dim;
	public Value sourceTrim;
	public Value mono;
	public Value source;
	public Value chMode;
	public Value busMode;
	public Value mute;
	public Value dimPfl;

	public SoloSettings(MixerBase mixer, ChangeListener prefs) {
		level = mixer.root.createFloat("/config/solo/level", 0,
		 mixer.levelSource.levelRange);
		prefs.onChanged(level, true);
		dimAtt = mixer.root.createFloat("/config/solo/dimatt", 0,
		 mixer.levelSource.dimAttRange);
		prefs.onChanged(dimAtt, true);
		dim = mixer.root.createBoolean("/config/solo/dim", false);
		prefs.onChanged(dim, true);
		sourceTrim = mixer.root.createFloat("/config/solo/sourcetrim", 0,
		 mixer.levelSource.sourceTrimRange);
		prefs.onChanged(sourceTrim, true);
		mono = mixer.root.createBoolean("/config/solo/mono", false);
		prefs.onChanged(mono, true);
		// The default source 4 is the same code applyItem gives an AUX item.
		source = mixer.root.createInt("/config/solo/source", 4);
		prefs.onChanged(source, true);
		chMode = mixer.root.createBoolean("/config/solo/chmode", false);
		prefs.onChanged(chMode, true);
		busMode = mixer.root.createBoolean("/config/solo/busmode", true);
		prefs.onChanged(busMode, true);
		mute = mixer.root.createBoolean("/config/solo/mute", false);
		prefs.onChanged(mute, true);
		dimPfl = mixer.root.createBoolean("/config/solo/dimpfl", false);
		prefs.onChanged(dimPfl, true);
		prefs.onAdded(new ConfigNodeParser("/config/solo", this::applyItem));
	}

	private void applyItem(int index, String item) {
		switch (index) {
		// Levels, trims and attenuations are parsed as numbers and passed through the value's
		// range convert before they are stored.
		case 1: level.setValue(level.getRange().convert(ConfigNodeParser.parseLevel(item)), null); break;
		case 2:
			// Longer prefixes must be tested before the shorter ones they start with: LRPFL and
			// LRAFL before LR, and Bus12, Bus34 and Bus56 before Bus. Otherwise those items would
			// take the shorter branch.
			if (item.startsWith("O")) {
				source.setValue(0, null);
			} else if (item.startsWith("LRPFL")) {
				source.setValue(2, null);
			} else if (item.startsWith("LRAFL")) {
				source.setValue(3, null);
			} else if (item.startsWith("LR")) {
				source.setValue(1, null);
			} else if (item.startsWith("AUX")) {
				source.setValue(4, null);
			} else if (item.startsWith("USB")) {
				source.setValue(5, null);
			} else if (item.startsWith("Bus12")) {
				source.setValue(12, null);
			} else if (item.startsWith("Bus34")) {
				source.setValue(13, null);
			} else if (item.startsWith("Bus34")) {
				source.setValue(13, null);
			} else if (item.startsWith("Bus56")) {
				source.setValue(14, null);
			} else if (item.startsWith("Bus")) {
				// Any other Bus item adds 5 to its number, so Bus3 gives 8. Non-numeric text after
				// Bus throws NumberFormatException, and an item matching no prefix leaves source
				// unchanged.
				final int value = Integer.parseInt(item.substring(3));
				source.setValue(value + 5, null);
			}
			break;
		case 3: sourceTrim.setValue(sourceTrim.getRange().convert(Float.parseFloat(item)), null); break;
		// Channel and bus mode are true only for text starting with A.
		case 4: chMode.setValue(item.startsWith("A"), null); break;
		case 5: busMode.setValue(item.startsWith("A"), null); break;
		case 6: dimAtt.setValue(dimAtt.getRange().convert(Float.parseFloat(item)), null); break;
		case 7: dim.setValue(ConfigNodeParser.isNoteName(item), null); break;
		case 8: mono.setValue(ConfigNodeParser.isNoteName(item), null); break;
		case 9: mute.setValue(ConfigNodeParser.isNoteName(item), null); break;
		case 10: dimPfl.setValue(ConfigNodeParser.isNoteName(item), null); break;
		}
	}

}
