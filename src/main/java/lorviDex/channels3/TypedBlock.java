/*
 * Library effect entry that adds an integer type value at path/type, set from item 4 parsed as
 * binary.
 */
package lorviDex.channels3;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;

public final class TypedBlock extends NamedBlock {
	
	public Value type;
	
	public TypedBlock(String path, MixerBase clock, ChangeListener listener, boolean options) {
		super(path, clock, listener, options);
		type = clock.root.createInt(path + "/type", 0);
		listener.onChanged(type, options);
	}

	@Override
	public final void itemParsed	(int index, String value) {
		// The base method runs only from the default branch. Index 2 still reaches it and sets the
		// name, but 3 and 4 do not.
		switch (index) {
			case 3	: break;
			case 4	:
				type.setValue(Integer.valueOf(ConfigNodeParser.parseBinary(value)), null);
				break;
			default	: super.itemParsed(index, value);
		}
	}
}
