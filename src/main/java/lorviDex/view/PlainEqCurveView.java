/*
 * A curve-only variant of EqCurveView. It ignores external selection binding, rebuilds and draws
 * just the summed curve without band paths or handles, and sends every touch to a TapGesture. A
 * tap calls onClick, which passes selectedValue to the listener if one is set.
 */
package lorviDex.view;

import lorviDex.gesture.TapGesture;
import lorviDex.listeners.ClickListener;
import lorviDex.observable.Value;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public final class PlainEqCurveView extends EqCurveView implements ClickListener {
	private final TapGesture gestureHandler = new TapGesture(this, this, null);
	public ClickListener listener;
	public int selectedValue;

	@Override
	public void bindData(Value data) {
		//do nothing
	}

	protected PlainEqCurveView() {
		super(null, false, false, false, 0, null);
	}

	@Override
	protected final void rebuildCurve() {
		curveSprite = buildPath(curveValues, false);
		updateReadout();
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch canvas, float parentAlpha) {
		// Nothing is drawn until the first rebuild has produced a curve.
		if (curveSprite == null || !enabled) {
			return;
		}

		PolygonSpriteBatch customSprite = (PolygonSpriteBatch) canvas;

		customSprite.setPackedColor(((Float) skin.menuStyle.first).floatValue());
		customSprite.draw(curveSprite, 0, 0);
	}

	@Override
	public final boolean touchDown(float localX, float localY, int pointer) {
		gestureHandler.touchDown();
		return true;
	}

	@Override
	public final void touchDragged(float localX, float localY) {
		gestureHandler.onDrag(localX, localY);
	}

	@Override
	public final void touchUp(float localX, float localY, int pointer) {
		gestureHandler.release();
	}

	@Override
	public final void onClick(int arg) {
		if (listener != null) {
			listener.onClick(selectedValue);
		}
	}
}
