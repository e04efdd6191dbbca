/*
 * Settings row with an "On" toggle button tied to a boolean preference binding created with a
 * default value. enabledState mirrors the binding, seeded from it before the listener is added;
 * the button edits enabledState, and dataChanged stores the new state, or false when the item is
 * pro-only. The three-argument constructor uses false as the default.
 */
package lorviDex.option2;

import lorviDex.devson.DevsonObject;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.prefs.ExtBooleanPreferenceBinding;
import lorviDex.ui.GameRoot;
import lorviDex.toggle.ToggleButton;

public final class ToggleOption extends OptionItem
		implements ValueListener {
	private final Value enabledState = ObservableValue.of(Boolean.FALSE);
	private final Value valueBinding;

	@Override
	public final void dataChanged(Object data, Object sender, Object payload) {
		Boolean _data = (Boolean) data;
		// A locked item stores false whatever the button shows.
		if (sender != this)
			if (!super.isUnlocked())
				valueBinding.setValue(Boolean.FALSE, this);
			else
				valueBinding.setValue(_data, this);
	}

	public ToggleOption(GameRoot r, String nameRes, DevsonObject globalTo, boolean defaultValue) {
		super(r);
		ToggleButton tb = new ToggleButton(r, "On");
		setBody(tb);
		valueBinding = new ExtBooleanPreferenceBinding(nameRes, globalTo,
				defaultValue);
		enabledState.setValue(valueBinding.getValue(), this);
		tb.bindSourceNoSave(enabledState);
		enabledState.addListener(this);
	}

	public ToggleOption(GameRoot r, String nameRes, DevsonObject globalTo) {
		this(r, nameRes, globalTo, false);
	}
}
