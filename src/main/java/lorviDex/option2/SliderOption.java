/*
 * Settings row with a DualSlider body that works on a position value while the float preference
 * binding holds the real value; the ValueRange mapping converts between them. The constructor
 * converts the stored value with toPosition to seed sliderValue, binds the slider and then
 * listens; dataChanged converts each new position with toValue and stores it, or stores 0 when the
 * item is pro-only.
 */
package lorviDex.option2;

import lorviDex.devson.DevsonObject;
import lorviDex.range.ValueRange;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.prefs.ExtFloatPreferenceBinding;
import lorviDex.ui.GameRoot;
import lorviDex.slider2.DualSlider;
import lorviDex.slider2.SliderBase;

public final class SliderOption extends OptionItem implements ValueListener {
	private final Value sliderValue = ObservableValue.of(0.F);
	private final Value binding;
	private final ValueRange mapping;

	@Override
	public final void dataChanged(Object data, Object sender, Object payload) {
		Float _data = (Float) data;
		if (sender != this) {
			if (!super.isUnlocked()) {
				// A locked item resets the stored value to 0 instead of keeping its previous
				// value.
				binding.setValue(0.F, this);
			} else {
				Float value = mapping.toValue(_data);
				binding.setValue(value, this);
			}
		}
	}

	/**
	 * The byte parameter is unused; the public constructor passes 0.
	 */
	private SliderOption(GameRoot r, String nameRes, DevsonObject globalTo,
						 ValueRange mapping, byte dummy) {
		super(r);
		this.mapping = mapping;
		SliderBase slide = new DualSlider(r);
		setBody(slide);
		binding = new ExtFloatPreferenceBinding(nameRes, globalTo);
		// Seeded before addListener so the initial position is not converted back and rewritten.
		sliderValue.setValue(mapping.toPosition((Float) binding.getValue()), this);
		slide.bind(sliderValue, mapping);
		sliderValue.addListener(this);
	}

	public SliderOption(GameRoot r, String nameRes, DevsonObject globalTo,
						ValueRange mapping) {
		this(r, nameRes, globalTo, mapping, (byte) 0);
	}
}
