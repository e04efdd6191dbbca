/*
 * Base for library entries: it creates a string value at path/name and reports it to the listener.
 * When options is true, it also registers a ConfigNodeParser for the path, which feeds parsed
 * items back through itemParsed.
 */
package lorviDex.channels3;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;

public class NamedBlock implements ItemParseListener {

	public Value name;
	
	public NamedBlock(String path, MixerBase clock, ChangeListener listener, boolean options) {
		this.name	= clock.root.createString(path + "/name", "");
		listener.onChanged(name, options);
		if (options)
			listener.onAdded(new ConfigNodeParser(path, this));
	}

	public final boolean hasName() {
		String name = (String)this.name.getValue();
		// An empty string counts as no name.
		return !name.equals(""); 
	}

	@Override
	public void itemParsed	(int index, String value) {
		switch (index) {
			// Only index 2 is read here; subclasses handle the rest and decide whether to call
			// this method.
			case 2  :
				name.setValue(value, null);
				break;
		}
	}
}
