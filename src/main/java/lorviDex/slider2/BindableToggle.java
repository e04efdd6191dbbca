package lorviDex.slider2;

import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.range.ValueRange;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;

/**
 * Toggle whose text is a name followed by a second value in its range's format, such as
 * "Gate -40 dB".
 */
public final class BindableToggle extends ToggleButton {

	private Value labelValue;
	private String name;
	private final ValueListener labelListener = (newValue, sender, sub) -> showLabel();

	public BindableToggle(GameRoot owner) {
		super(owner, "");
	}

	public void setLabel(Value value, String name) {
		if (labelValue != null) labelValue.removeListener(labelListener);
		labelValue = value;
		this.name = name;
		value.addListener(labelListener);
		showLabel();
	}

	public void bind(Value checked) {
		bindSource(checked);
	}

	private void showLabel() {
		final ValueRange range = labelValue.getRange();
		setText(name + " " + range.format(range.toPosition((Float) labelValue.getValue())));
	}
}
