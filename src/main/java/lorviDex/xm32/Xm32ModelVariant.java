/*
 * Keeps every Xm32Model count and offset but returns an InvertedColorPalette from createLayout.
 * That method is final, so Xm32ModelExtended keeps it too.
 */
package lorviDex.xm32;

import lorviDex.palette.InvertedColorPalette;
import lorviDex.mixer.ChannelLayout;

public class Xm32ModelVariant extends Xm32Model {

	public Xm32ModelVariant	() {
		super();
	}

	@Override
	public final ChannelLayout createLayout() {
		return new InvertedColorPalette();
	}
}
