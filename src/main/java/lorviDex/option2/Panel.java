/*
 * Widget that draws a single thin bar in the skin's font colour and takes no touch input. layout
 * places bounds inset by twice the padding on each side, one spacing below the top and one spacing
 * tall; subclasses may move bounds after calling it.
 */
package lorviDex.option2;

import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.widget.Rect;
import com.badlogic.gdx.graphics.g2d.Batch;

public class Panel extends BaseWidget {
	protected Rect bounds = new Rect();
	public Panel(GameRoot r) {
		super(r);
		colorRef.y = Dimens.spacing * 3;
	}

	@Override
	public void layout() {
		// e.g. padding 5, spacing 4, x 0, width 100 give left 10, width 80, top y + 4, height 4.
		float d = Dimens.padding * 2;
		float gap = Dimens.spacing;
		bounds.left = x + d;
		bounds.top = y + gap;
		bounds.width = width - 2 * d;
		bounds.height = gap;
	}

	@Override
	public void draw(Batch batch, float alpha) {
		batch.setPackedColor(skin.fontColor);
		batch.draw(sharedBatch, bounds.left, bounds.top, bounds.width,
				bounds.height);
	}

	@Override
	public final boolean touchDown(float x, float y, int i) {
		return false;
	}

	@Override
	public final void touchDragged(float x, float y) {
	}

	@Override
	public final void touchUp(float x, float y, int i) {
	}

	@Override
	public final void invalidate() {
	}
}
