/*
 * Selector over the consecutive integers from min to max, each offered as an option built from the
 * integer's text and the integer itself. Its text shows the bound number directly, whether or not
 * it lies in range. setMax rebuilds the list, and bind ignores any labels passed to it.
 */
package lorviDex.selector;

import lorviDex.ui.GameRoot;
import lorviDex.observable.Value;
import lorviDex.text.NamedValue;

public final class RangeSelector extends OptionSelector {
	private final int min;
	private int max;

	@Override
	public final void dataChanged(Object data, Object sender, Object payload) {
		Integer _data = (Integer) data;
		onValueChanged(_data, sender, payload);
	}

	public RangeSelector(GameRoot r, String label, int min, int max) {
		super(r);
		title = label;
		this.min = min;
		this.max = max;
		// binding is still null here, so setOptions does not try to refresh the text.
		createOptions();
	}

	public final void setMax(int max) {
		this.max = max;
		createOptions();
	}

	@Override
	public final void onValueChanged(Integer number, Object sender,
									 Object payload) {
		setText(String.valueOf(number));
	}

	@Override
	public final void bindSource(Value value) {
		if (binding != null)
			binding.removeListener(this);
		binding = value;
		// Unlike the base bindSource, the text is refreshed at once rather than only when options
		// exist.
		value.addListener(this);
		onValueChanged((Integer) value.getValue(), null, null);
	}

	@Override
	public final void bind(Value value, String[] _options) {
		bindSource(value);
	}

	// one option per integer from min to max inclusive
	private void createOptions() {
		// e.g. min 2 and max 5 give four options, for 2, 3, 4 and 5.
		NamedValue[] mOptions = new NamedValue[max - min + 1];
		int off = min;
		for (int i = 0; off <= max; i++, off++)
			mOptions[i] = NamedValue.of(String.valueOf(off), Integer
					.valueOf(off));
		setOptions(mOptions);
	}
}
