package lorviDex.talk;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.range.ValueRange;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;

public final class TalkChannel implements ItemParseListener {

	public final Value dimParam;
	public final Value latchParam;
	public final Value destParam;
	public final Value levelParam;
	public final Value statParam;
	public final ValueRange scale;

	/**
	 * Builds one talk channel's values: a status flag under /-stat/talk plus suffix, and dim,
	 * latch, destmap and level under parent plus suffix. For example, parent /config/talk and
	 * suffix /A give /config/talk/A/level and /-stat/talk/A. Each value is reported to the
	 * listener with the initial flag, except the status flag, which is always reported with false.
	 * When initial is true, a ConfigNodeParser is also registered on the path with this channel as
	 * its ItemParseListener.
	 */
	public TalkChannel(MixerBase config, ChangeListener listener, boolean initial, String parent, String suffix) {
		scale = config.levelSource.levelRange;
		String path = parent + suffix;

		statParam = config.root.create("/-stat/talk" + suffix, false);
		listener.onChanged(statParam, false);

		dimParam = config.root.create(path + "/dim", false);
		listener.onChanged(dimParam, initial);

		latchParam = config.root.create(path + "/latch", true);
		listener.onChanged(latchParam, initial);

		destParam = config.root.create(path + "/destmap", 0);
		listener.onChanged(destParam, initial);

		levelParam = config.root.create(path + "/level", 0.0F, scale);
		listener.onChanged(levelParam, initial);

		if (initial) {
			listener.onAdded(new ConfigNodeParser(path, this));
		}
	}

	@Override
	public void itemParsed(int code, String value) {
		switch (code) {
			case 1:
				// Code 1 parses a level string and stores it through the level range's
				// toNormalized, so the value holds the normalized form.
				float db = ConfigNodeParser.parseLevel(value);
				float sense = levelParam.getRange().toNormalized(db);
				levelParam.setValue(sense, null);
				break;

			case 2:
				// Codes 2 and 3 store isNoteName's result as a Boolean, code 4 stores
				// parseBinary's result, and other codes change nothing.
				dimParam.setValue(ConfigNodeParser.isNoteName(value), null);
				break;

			case 3:
				latchParam.setValue(ConfigNodeParser.isNoteName(value), null);
				break;

			case 4:
				destParam.setValue(ConfigNodeParser.parseBinary(value), null);
				break;

			default:
				break;
		}
	}
}
