/*
 * An EqCurveView with a filled background and 30 buckets that sends every touch to a TapGesture
 * instead of dragging handles. A tap calls onClick, which passes selectedValue, set to 2 at
 * construction and never changed here, to the listener if one is set.
 */
package lorviDex.view;

import lorviDex.gesture.TapGesture;
import lorviDex.listeners.ClickListener;
import lorviDex.ui.GameRoot;
import lorviDex.color.PackedColor;

public final class TouchEqCurveView extends EqCurveView implements ClickListener {

	private final TapGesture gestureHandler;
	public ClickListener listener;
	private int selectedValue;

	public TouchEqCurveView(GameRoot pl, PackedColor[] colors) {
		super(pl, true, false, false, 30, colors);
		gestureHandler = new TapGesture(this, this, null);
		selectedValue = 2;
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
