package lorviDex.slider2;

import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Horizontal fader with its two texts on the track: the name at the left and the value at the
 * right.
 */
public class DualSlider extends SliderBase {

	public DualSlider(GameRoot owner) {
		super(owner);
	}

	@Override
	public void layout() {
		placeTrack(x, y, width, height);
		// Each text takes the left or right half of the track, inset by a tenth of the height.
		final float inset = height * 0.1f;
		valueLabel.place(x + inset, y + inset, width * 0.5f - inset, height - 2f * inset);
		valueText.place(x + width * 0.5f, y + inset, width * 0.5f - inset, height - 2f * inset);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!enabled) return;
		super.draw(batch, parentAlpha);
		valueLabel.draw(batch, parentAlpha);
		valueText.draw(batch, parentAlpha);
	}
}
