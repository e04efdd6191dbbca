/*
 * Library output entry that holds only the inherited name.
 */
package lorviDex.channels3;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;

public final class OutputBlock extends NamedBlock {

	/**
	 * Display text for seven output kinds; no code in this class reads it.
	 */
	public static final String[] outputLabels	=
		{"Channel In", "Analog Out", "Aux Out", "P16 Out", "Card Out", "AES50 Out", "XLR Out"};

	public OutputBlock(String path, MixerBase clock, ChangeListener listener, boolean options) {
		super(path, clock, listener, options);
	}
}
