/*
 * Invisible widget that only takes up room in a layout; it draws nothing and consumes no touches.
 */
package lorviDex.menu;

import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public final class SpacerWidget extends BaseWidget {
	public SpacerWidget(GameRoot root) {
		super(root);
		// Square gap whose sides are the shared spacing value.
		colorRef.x = Dimens.spacing;
		colorRef.y = Dimens.spacing;
	}
	public SpacerWidget(GameRoot root, BaseWidget button) {
		super(root);
		// Copies the given button's preferred width and height so the gap matches the button.
		colorRef.x = button.getPreferredSize().x;
		colorRef.y = button.getPreferredSize().y;
	}
	public SpacerWidget(GameRoot root, float height) {
		super(root);
		// One value is used for both x and y, so this gap is square too.
		colorRef.x = height;
		colorRef.y = height;
	}

	@Override public final void layout() {}
	@Override public final void invalidate() {
	}
	@Override public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha) {}

	@Override public final void touchDragged(float factorX, float factorY) {}
	@Override public final boolean touchDown(float x, float y, int pointer) {return false;}
	@Override public final void touchUp(float x, float y, int pointer) {}
}
