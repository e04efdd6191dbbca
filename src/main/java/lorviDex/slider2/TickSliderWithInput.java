package lorviDex.slider2;

import lorviDex.observable.Value;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Tick fader with a title line above it, such as the channel's caption over its name.
 */
public final class TickSliderWithInput extends TickSlider {

	private final Label title;

	public TickSliderWithInput(GameRoot owner) {
		super(owner);
		title = new Label(owner, "", 0, 0);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void bindSource(Value item) {
		bindItem(item);
	}

	@Override
	public void layout() {
		// The title takes the top tenth; the fader lays itself out below it.
		final float titleHeight = height * 0.1f;
		title.place(x, y, width, titleHeight);
		final float top = y;
		y += titleHeight;
		height -= titleHeight;
		super.layout();
		y = top;
		height += titleHeight;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!enabled) return;
		super.draw(batch, parentAlpha);
		title.draw(batch, parentAlpha);
	}
}
