package lorviDex.slider2;

import lorviDex.ui.GameRoot;

/**
 * Thin vertical fader cell of a row of bands, such as one band of a graphic EQ, named by the row.
 */
public final class SliderView extends SplitSlider {

	public SliderView(GameRoot owner) {
		super(owner);
		compact = true;
	}
}
