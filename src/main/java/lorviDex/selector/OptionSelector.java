/*
 * Button that shows the label of the currently selected option and, when tapped, asks the host to
 * show the option list and writes the chosen entry back to a bound Value. Options are either
 * addressed by position or carry their own numbers (hasValueMap), and the bound value holds an
 * index or a number to match; indexOfValue maps numbers back to positions. bind or bindSource
 * attaches the value and refreshes the text, setOptions replaces the list, and invalidate detaches
 * both the value and extraBinding.
 */
package lorviDex.selector;

import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.ui.GameRoot;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.shapes.ArrowMeshBuilder;
import com.badlogic.gdx.graphics.Color;
import lorviDex.registry.AppState;
import lorviDex.text.NamedValue;
import lorviDex.text2.Label;
import lorviDex.toggle.ButtonBase;
import lorviDex.gesture.TapGesture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class OptionSelector extends ButtonBase implements
		ValueListener, ClickListener, IndexListener {
	// true when the options carry their own numbers instead of being addressed by index
	private boolean hasValueMap;
	private PolygonRegion icon;
	protected Value binding;
	protected NamedValue[] options;
	/**
	 * A Value of option arrays; while listener is registered on it, each change replaces the
	 * options, and invalidate removes that listener.
	 */
	public Value extraBinding;
	protected String title = "";
	public final SelectionListener listener = new SelectionListener(this, (byte) 0);
	private final TapGesture clickHandler = new TapGesture(this, this,
			this);
	private final Color tint = new Color(skin.packedColor);

	@Override
	public void dataChanged(Object data, Object sender, Object payload) {
		Integer _data = (Integer) data;
		onValueChanged(_data, sender, payload);
	}

	public OptionSelector(GameRoot r) {
		super(r, "");
	}

	public OptionSelector(GameRoot r, String title) {
		this(r);
		this.title = title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Unlike bind, a null value leaves the enabled state as it is, and the text is refreshed only
	 * if options are already set.
	 */
	public void bindSource(Value value) {
		if (binding != null)
			binding.removeListener(this);
		binding = value;
		if (value == null)
			return;
		else
			setEnabled(true);
		value.addListener(this);
		if (options != null)
			onValueChanged((Integer) value.getValue(), null, null);
	}

	public void bind(Value value, String[] optionLabels) {
		bind(value, toOptions(optionLabels));
	}

	/**
	 * A null value disables the button; otherwise setOptions runs with binding already set, so it
	 * refreshes the text before the listener is added.
	 */
	public final void bind(Value value, NamedValue[] options) {
		if (binding != null)
			binding.removeListener(this);
		binding = value;
		if (value == null) {
			setEnabled(false);
			return;
		} else
			setEnabled(true);
		setOptions(options);
		value.addListener(this);
	}

	public final void setOptionLabels(String[] labels) {
		setOptions(toOptions(labels));
	}

	public final void setOptions(NamedValue[] options) {
		this.options = options;
		// Only the first entry decides the mode; if it has a number, every lookup is by number.
		hasValueMap = options != null && options.length > 0 &&
				options[0].number != null;
		if (binding != null)
			onValueChanged((Integer) binding.getValue(), null, null);
	}

	@Override
	public final void layout() {
		float d = Dimens.spacing;
		// The arrow is the smaller of 35% of the height and 20% of the width, 1.4 times as tall as
		// wide and centred vertically; e.g. height 40 and width 300 give size 14 and margin 2.8.
		float iconSize = Math.min(height * 0.35F, width * 0.2F);
		float ad = 0.2F * iconSize;
		Label label = this.label;
		label.place(x + ad + d, y + d, width - 2 * d - iconSize - 2 * ad,
				height - 2 * d);
		icon = ArrowMeshBuilder.createArrow(sharedBatch, x + width -
				iconSize - ad, y + height * 0.5F - iconSize * 0.7F, iconSize,
				iconSize * 1.4F, 0);
	}

	public void onValueChanged(Integer number, Object sender, Object payload) {
		int realVal = number;
		if (hasValueMap)
			realVal = indexOfValue(realVal);
		// A number with no matching entry, or an index outside the array, leaves the text
		// unchanged.
		if (realVal < 0 || realVal >= options.length)
			return;
		setText(options[realVal].label);
	}

	private int indexOfValue(int realVal) {
		for (int i = 0; i < options.length; i++) {
			NamedValue lv = options[i];
			if (realVal == lv.number)
				return i;
		}
		// -1 means no entry carries that number.
		return -1;
	}

	@Override
	public void invalidate() {
		if (binding != null) {
			binding.removeListener(this);
			binding = null;
		}
		if (extraBinding != null) {
			extraBinding.removeListener(listener);
			extraBinding = null;
		}
	}

	@Override
	public final boolean touchDown(float x, float y, int p) {
		clickHandler.press(p);
		return true;
	}

	@Override
	public final void touchDragged(float x, float y) {
		clickHandler.onDrag(x, y);
	}

	@Override
	public final void touchUp(float x, float y, int p) {
		clickHandler.release();
	}

	@Override
	public final void draw(Batch batch, float alpha) {
		// A disabled selector draws neither the button nor the arrow.
		if (!enabled)
			return;
		super.draw(batch, alpha);
		// The batch must be a PolygonSpriteBatch; the arrow mesh was built at absolute coordinates
		// in layout, so it is drawn at origin 0,0.
		PolygonSpriteBatch sBatch = (PolygonSpriteBatch) batch;
		if (icon != null) {
			batch.setColor(tint);
			sBatch.draw(icon, 0, 0);
		}
	}

	@Override
	public void onClick(int r) {
		NamedValue[] options2 = this.options;
		int value = 0;
		// With no binding the list opens with index 0 marked; an unmatched number gives -1.
		if (binding != null) {
			int value2 = (Integer) binding.getValue();
			value = value2;
			if (hasValueMap)
				value = indexOfValue(value2);
		}
		int selectedIndex = value;
		// The callback hands the tapped index to onOptionChosen.
		AppState.tracker.getHost().showOptions(title,
				options2, selectedIndex, i -> onOptionChosen(i));
	}

	protected void onOptionChosen(int index) {
		setChecked(false);
		if (binding != null) {
			// Stores the entry's own number in value-map mode, else the position; e.g. with
			// entries numbered 10, 20, 30, picking the second stores 20.
			int number = hasValueMap ? options[index].number : index;
			binding.setValue(Integer.valueOf(number), this);
		}
	}

	/**
	 * Wraps each label in a NamedValue, keeping the order.
	 */
	private static NamedValue[] toOptions(String[] strs) {
		NamedValue[] values = new NamedValue[strs.length];
		for (int i = 0; i < strs.length; i++)
			values[i] = NamedValue.of(strs[i]);
		return values;
	}

	@Override
	public void onIndex(int index) {
	}
}
