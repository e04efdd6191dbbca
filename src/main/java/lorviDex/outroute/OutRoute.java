/*
 * Holds the observable values for one numbered output route: its integer source, its tap position
 * and, only when the engine setting outInv is on, an invert flag. Each value is created under the
 * prefix plus the formatted number and reported to the ChangeListener. When dir is true, a
 * ConfigNodeParser is also registered, so parsed config fields come back through itemParsed.
 * getLeft and getRight expose source and position as the item's pair.
 */
package lorviDex.outroute;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.items.ItemSource;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.text.TimeFormat;

public class  OutRoute implements ItemSource, ItemParseListener {
	public Value source, position, invert;

	public OutRoute(String prefix, int ord, MixerBase mixer, ChangeListener cl, boolean dir) {
		String nm = TimeFormat.twoDigits(ord + 1);
		source = mixer.root.of(prefix + nm + "/src", 0);
		cl.onChanged(source, dir);
		position = mixer.root.of(prefix + nm + "/pos", 0);
		cl.onChanged(position, dir);
		// When the option is off, invert stays null, so every later use has to check it first.
		if ((Boolean) mixer.getFactory().getEngine().get("outInv", Boolean.FALSE, Boolean.class)) {
			invert = mixer.root.of(prefix + nm + "/invert", false);
			cl.onChanged(invert, true);
		}

		if (dir) cl.register(new ConfigNodeParser(prefix + nm, this));
	}

	@Override
	public void itemParsed(int idx, String value) {
		switch(idx) {
		// The text goes straight to Integer.parseInt, so non-numeric text throws
		// NumberFormatException out of this method.
		case 1: source.setValue(Integer.parseInt(value), null); break;
		// Maps the config text to positions 0 to 8, for example "EQ->+M" becomes 5. Text that
		// matches none of the entries leaves position unchanged.
		case 2:
			if      (value.equals("IN/LC"))   position.setValue(0, null);
			else if (value.equals("IN/LC+M")) position.setValue(1, null);

			else if (value.equals("<-EQ"))    position.setValue(2, null);
			else if (value.equals("<-EQ+M"))  position.setValue(3, null);

			else if (value.equals("EQ->"))    position.setValue(4, null);
			else if (value.equals("EQ->+M"))  position.setValue(5, null);

			else if (value.equals("PRE"))     position.setValue(6, null);
			else if (value.equals("PRE+M"))   position.setValue(7, null);

			else if (value.equals("POST"))    position.setValue(8, null);

			break;
		// Field 3 is applied only when the invert value exists, and the result of isNoteName
		// becomes the flag.
		case 3: if (invert != null) invert.setValue(ConfigNodeParser.isNoteName(value), null); break;
		default: break;
		}
	}

	@Override public final Value getLeft() { return source; }

	@Override public final Value getRight() { return position; }
}
