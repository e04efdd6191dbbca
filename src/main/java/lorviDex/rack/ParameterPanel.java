/*
 * A toggle button that shows a Parameter's label and the formatted value of its checked option.
 * refresh finds the first checked option and binds the matching patch.probes entry through a
 * ValueBinding and a Smoother. It then listens to that probe, so each change reaches showValue.
 * invalidate and each refresh unbind first, so the panel observes at most one probe.
 */
package lorviDex.rack;

import lorviDex.binding.BindingTarget;
import lorviDex.binding.Smoother;
import lorviDex.binding.ValueBinding;
import lorviDex.channels.Parameter;
import lorviDex.binding4.FloatControl;
import lorviDex.observable.ValueListener;
import lorviDex.options2.Option;
import lorviDex.range.ValueRange;
import lorviDex.toggle.IntButton;
import lorviDex.ui.GameRoot;

public final class ParameterPanel extends IntButton implements ValueListener,
		BindingTarget {

	public Parameter patch;

	private FloatControl boundValue;
	private ValueBinding valueModel = new ValueBinding();
	private Smoother valueFormat = new Smoother();

	public final ParameterListener listener = new ParameterListener(this);

	public ParameterPanel(GameRoot owner) {
		super(owner, "", 0);
		valueModel.target = this;
	}

	@Override
	public final void invalidate() {
		super.invalidate();
		// Detaches the ParameterListener, whose callback would otherwise trigger refresh.
		if (patch != null)
			patch.controller.removeListener(listener);
		clearBinding();
	}

	@Override
	public final void onActiveChanged(boolean z) {
		setChecked(z);
	}

	@Override
	public final void dataChanged(Object value, Object source, Object oldValue) {
		showValue((Float) value);
	}

	private void showValue(Float value) {
		ValueRange range = valueFormat.range;
		// The value is normalized through the Smoother's range before formatting.
		float normalized = range.normalize(value);
		setText(patch.label + "\n" + range.format(normalized));
	}

	private void clearBinding() {
		valueModel.unbind();
		if (boundValue != null) {
			boundValue.removeListener(this);
			boundValue = null;
		}
	}

	public final void refresh() {
		clearBinding();

		Option[] options = patch.options;
		// Without options, or with none checked, the button is disabled; when none is checked its
		// text is also cleared.
		if (options == null) {
			setEnabled(false);
			return;
		}

		int activeIndex = -1;
		for (int i = 0; i < options.length; i++) {
			Option o = options[i];
			if (o != null && o.checked) {
				activeIndex = i;
				break;
			}
		}

		if (activeIndex == -1) {
			setText("");
			setEnabled(false);
			return;
		}

		setEnabled(true);

		// probes and options are indexed in parallel, so patch.probes needs an entry at
		// activeIndex.
		boundValue = patch.probes[activeIndex];
		Option option = patch.options[activeIndex];

		valueModel.bind(boundValue, option);
		valueFormat.bind(boundValue, option);

		boundValue.addListener(this);
		showValue((Float) boundValue.getValue());
	}

	@Override
	public final boolean touchDown(float x, float y, int pointer) {
		valueFormat.action.run();
		return true;
	}

}
