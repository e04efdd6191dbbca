/*
 * Holds anchors, flags and positioning values for one element and is recycled through a libGDX
 * Pool. The static cachedSource and defaultState are shared by all instances. reset rebuilds the
 * default when AppContext.files is a different object, then copies the default's fields into this
 * instance.
 */
package lorviDex.layout3;

import com.badlogic.gdx.utils.Pool;

/**
 * Pooled render state. On reset the values are copied from a shared default
 * state, which is built again whenever the file source changes.
 */
public final class RenderState implements Pool.Poolable {
	private static final Float ZERO_FLOAT = Float.valueOf(0);
	private static final Float ONE_FLOAT = Float.valueOf(1);
	private static final Integer ZERO_INT = Integer.valueOf(0);
	private static final Integer ONE_INT = Integer.valueOf(1);
	private static final Integer DEFAULT_MODE = ONE_INT;
	private static final Integer TWO_INT = Integer.valueOf(2);
	private static final Integer FOUR_INT = Integer.valueOf(4);
	private static final Integer EIGHT_INT = Integer.valueOf(8);
	private static final Integer SIXTEEN_INT = Integer.valueOf(16);
	private static lorviDex.gl.FileResolver cachedSource;
	private static RenderState defaultState;
	com.badlogic.gdx.scenes.scene2d.Actor label;
	Interactive interactive;
	boolean pressed;
	float rotation;
	int frame;
	int row;
	int layerIndex;
	float padX;
	float padY;
	float baseX;
	float baseY;
	float offsetX;
	float offsetY;
	float scale;
	Float startValue;
	Float endValue;
	Anchor up;
	Anchor down;
	Anchor over;
	Anchor checked;
	Anchor checkedOver;
	Anchor checkedDown;
	Anchor disabled;
	Anchor disabledChecked;
	Anchor downFocused;
	Anchor focused;
	Anchor focusedChecked;
	Anchor hover;
	Anchor selected;
	Anchor selectedHover;
	Integer stateMode;
	Integer tintFlags;
	Integer blendFlags;
	Integer drawOrder;
	Boolean flipX;
	Boolean flipY;

	public RenderState() {
		reset();
	}

	/**
	 * Clears the label, the interactive link, the pressed flag and the layer index, then restores
	 * the anchor, value and flag fields. rotation, frame, row, pad, base, offset and scale keep
	 * whatever values they already held.
	 */
	@Override
	public final void reset() {
		label = null;
		interactive = null;
		pressed = false;
		layerIndex = -1;
		// The comparison is by reference, so only a different files object triggers a rebuild;
		// changes inside the same object do not.
		if (cachedSource == null
				|| cachedSource != lorviDex.gl.AppContext.files) {
			// cachedSource is set before the new default is built because the constructor calls
			// reset again. The nested call then sees a matching source and does not recurse.
			cachedSource = lorviDex.gl.AppContext.files;
			defaultState = new RenderState();
			defaultState.up = Anchor.left;
			defaultState.down = Anchor.bottom;
			defaultState.over = Anchor.right;
			defaultState.checked = Anchor.top;
			defaultState.checkedOver = Anchor.fixedX;
			defaultState.checkedDown = Anchor.fixedY;
			defaultState.disabled = Anchor.ZERO;
			defaultState.disabledChecked = Anchor.ZERO;
			defaultState.downFocused = Anchor.ZERO;
			defaultState.focused = Anchor.ZERO;
			defaultState.focusedChecked = Anchor.ZERO;
			defaultState.hover = Anchor.ZERO;
			defaultState.selected = Anchor.ZERO;
			defaultState.selectedHover = Anchor.ZERO;
			defaultState.startValue = ZERO_FLOAT;
			defaultState.endValue = ZERO_FLOAT;
			defaultState.stateMode = DEFAULT_MODE;
			defaultState.tintFlags = ZERO_INT;
			defaultState.blendFlags = ZERO_INT;
			defaultState.drawOrder = ONE_INT;
			defaultState.flipX = null;
			defaultState.flipY = null;
		}
		// On the first rebuild the nested reset runs while defaultState is still null, and this
		// check lets that call skip the copy.
		if (defaultState != null) {
			up = defaultState.up;
			down = defaultState.down;
			over = defaultState.over;
			checked = defaultState.checked;
			checkedOver = defaultState.checkedOver;
			checkedDown = defaultState.checkedDown;
			disabled = defaultState.disabled;
			disabledChecked = defaultState.disabledChecked;
			downFocused = defaultState.downFocused;
			focused = defaultState.focused;
			focusedChecked = defaultState.focusedChecked;
			hover = defaultState.hover;
			selected = defaultState.selected;
			selectedHover = defaultState.selectedHover;
			startValue = defaultState.startValue;
			endValue = defaultState.endValue;
			stateMode = defaultState.stateMode;
			tintFlags = defaultState.tintFlags;
			blendFlags = defaultState.blendFlags;
			drawOrder = defaultState.drawOrder;
			flipX = defaultState.flipX;
			flipY = defaultState.flipY;
		}
	}

	@Override
	public final String toString() {
		// Uses the label's string form when a label is attached, and Object's default string
		// otherwise.
		if (label != null) {
			return label.toString();
		} else {
			return super.toString();
		}
	}
}
