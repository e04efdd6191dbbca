/*
 * Wraps another widget and passes sizing, enabling, invalidation, placement, drawing and the
 * integer touch callbacks straight to it, so the wrapper can sit in a layout while the target does
 * the work. It keeps no size or state of its own beyond the target reference.
 */
package lorviDex.menu;

import lorviDex.geometry.FloatPoint;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public class DelegatingWidget extends BaseWidget {

	public DelegatingWidget(GameRoot root, BaseWidget component) {
		super(root);
		this.target = component;
	}

	public final BaseWidget target;
	
	@Override public final void setPreferredSize(float tw, float th) {
		target.setPreferredSize(tw, th);
	}
	@Override public final void setPreferredWidth(float w) {
		target.setPreferredWidth(w);
	}
	@Override public final void setPreferredHeight(float h) {
		target.setPreferredHeight(h);
	}

	@Override public final FloatPoint getPreferredSize() {
		return target.getPreferredSize();
	}

	@Override public final void setEnabled(boolean on) {
		target.setEnabled(on);
	}
	@Override public void invalidate() {
		target.invalidate();
	}
	/**
	 * Does nothing; the target is sized only through place, so calling layout on the wrapper never
	 * lays out the target.
	 */
	@Override public final void layout() {
		
	}

	@Override public void place(float tx, float ty, float tw, float th) {
		target.place(tx, ty, tw, th);
	}

	@Override public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha) {
		target.draw(batch, alpha);
	}

	/**
	 * The integer onTouch callbacks return the target's result, while the float touchDown, touchUp
	 * and touchDragged below are not forwarded.
	 */
	@Override public final boolean onTouchUp(int pntDX, int pntDY, int index, int button) {
		return target.onTouchUp(pntDX, pntDY, index, button);
	}
	@Override public final boolean onTouchDragged(int pntDX, int pntDY, int index, int button) {
		return target.onTouchDragged(pntDX, pntDY, index, button);
	}
	@Override public final boolean onTouchDown(int pntDX, int pntDY, int pointer) {
		return target.onTouchDown(pntDX, pntDY, pointer);
	}

	/**
	 * Drag and scroll events are not forwarded; touchDown returns false, so the event is not
	 * consumed.
	 */
	@Override public final void touchDragged(float factorX, float factorY) {
	}
	@Override public final boolean touchDown(float x, float y, int pointer) {
		return false;
	}
	@Override public final void touchUp(float x, float y, int pointer) {
	}
}
