package lorviDex.slider2;

import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Vertical fader with its texts split around the track: the name above it and the value below.
 */
public class SplitSlider extends SliderBase {

	public SplitSlider(GameRoot owner) {
		super(owner);
		vertical = true;
	}

	@Override
	public void layout() {
		// Each text takes a tenth of the height; the track fills what is between them.
		final float textHeight = height * 0.1f;
		valueLabel.place(x, y, width, textHeight);
		valueText.place(x, y + height - textHeight, width, textHeight);
		placeTrack(x, y + textHeight, width, height - 2f * textHeight);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!enabled) return;
		super.draw(batch, parentAlpha);
		valueLabel.draw(batch, parentAlpha);
		valueText.draw(batch, parentAlpha);
	}
}
