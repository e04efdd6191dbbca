/*
 * Settings row whose body is an OptionSelector and whose chosen integer is kept in step with the
 * integer preference binding built from nameRes and globalTo. The constructor copies the binding
 * into the local observable selected; setOptions later attaches the selector to selected, and
 * dataChanged writes each change back to the binding unless the item is pro-only.
 */
package lorviDex.option2;

import lorviDex.devson.DevsonObject;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.prefs.ExtIntegerPreferenceBinding;
import lorviDex.selector.OptionSelector;
import lorviDex.text.NamedValue;

public final class ChoiceOption extends OptionItem implements ValueListener {
	private final OptionSelector choiceSelector = new OptionSelector(
			owner);
	private final Value selected = ObservableValue.of(0);
	private final Value binding;

	@Override
	public final void dataChanged(Object data, Object sender, Object payload) {
		Integer _data = (Integer) data;
		// Changes sent by this object are skipped; when locked, selected keeps the new choice but
		// the binding keeps its old value.
		if (sender != this)
			if (super.isUnlocked())
				binding.setValue(_data, this);
	}

	public ChoiceOption(GameRoot r, String nameRes, DevsonObject globalTo) {
		super(r);
		setBody(choiceSelector);
		binding = new ExtIntegerPreferenceBinding(nameRes, globalTo);
		// Seeded before addListener so the initial copy is not written straight back to the
		// binding.
		selected.setValue(binding.getValue(), this);
		selected.addListener(this);
	}

	@Override
	public final OptionItem setLabel(String label) {
		choiceSelector.setTitle(label);
		return super.setLabel(label);
	}

	/**
	 * Until this is called the selector has no bound value, so the row shows no choice.
	 */
	public final ChoiceOption setOptions(NamedValue[] values) {
		choiceSelector.bind(selected, values);
		return this;
	}
}
