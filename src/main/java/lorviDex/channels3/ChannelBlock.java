/*
 * Library channel entry that adds an integer flags value at path/flags to the inherited name.
 * Config items fill it: index 4 is parsed as binary into flags, and index 3 is skipped.
 */
package lorviDex.channels3;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;

public final class ChannelBlock extends NamedBlock {

	/**
	 * Display text for six channel sections and six flags; neither array is read in this class.
	 */
	public static final String[] sectionLabels	= {"Headamp", "Config", "Gate", "Dyn", "PEQ", "Sends"};
	public static final String[] flagLabels		= {"+48V", "Delay", "Lowcut", "Gate", "PEQ", "Dyn"};
	
	public Value flags;
	
	public ChannelBlock(String path, MixerBase clock, ChangeListener listener, boolean options) {
		super(path, clock, listener, options);
		flags = clock.root.createInt(path + "/flags", 0);
		listener.onChanged(flags, options);
	}

	@Override
	public final void itemParsed(int index, String value) {
		// Runs first for every index, so the base class still sets the name from index 2.
		super.itemParsed(index, value);
		switch (index) {
			case 3  : break;
			case 4  :
				flags.setValue(Integer.valueOf(ConfigNodeParser.parseBinary(value)), null);
				break;
		}
	}
}
