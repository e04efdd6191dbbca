/*
 * Slider bound to a track's pan Channel. minValue, a Float, places the knob along the diagonal,
 * and maxValue, an Integer, sets the slope of the ramp drawn with buildRamp. Dragging the knob
 * writes minValue through its range, and dragging the lower handle picks a new maxValue from the
 * slope between the two handles. This slider and both helper listeners refresh only while no
 * handle is held.
 */
package lorviDex.slider;

import lorviDex.range.ValueRange;
import lorviDex.model.Channel;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ValueListener;
import lorviDex.track.Track;

/**
 * Slider base with bindable model, responsive to changes made through
 * controller. using data binding by two value (integer and float)
 * 
 *
 */
public class ValueSlider extends SliderBase implements ValueListener {
	
	// data Model
	protected Channel model;
	protected ValueRange indexMapper;
	protected ValueRange valueMapper;

	public ValueSlider(final GameRoot r, boolean labels) {
		super(r, 7, labels);
	}

	@Override
	public final void bindState(final Track content, final MixerBase activeItem) {
		final Channel model = content.pan;
		// Without a pan channel the slider is disabled and its earlier binding is left in place.
		if (model == null) {
			this.enabled = false;
			return;
		}
		bindModel(model, activeItem);
		this.enabled = true;
	}
	
	protected final StateRedrawListener upperListener = new StateRedrawListener(this);
	protected final ValueRedrawListener lowerListener = new ValueRedrawListener(this);

	/**
	 * Convinent method for binding WidgetModels
	 * 
	 * @param data
	 */
	public void bindModel(final Channel data, final MixerBase activeItem) {
		// maxValue's range supplies the slope steps, and minValue's range supplies the knob values
		// and the labels.
		this.indexMapper = data.maxValue.getRange();
		this.valueMapper = data.minValue.getRange();
		this.model = data;
		this.track.buildLabels(this.valueMapper);
		data.minValue.addListener(this);
		data.maxValue.addListener(this.lowerListener);
		
		data.source.addListener(this);
		data.target.addListener(this.upperListener);

		refresh();
	}

	@Override
	public void invalidate() {
		if (this.model == null) return;
		this.model.target.removeListener(this.upperListener);
		this.model.minValue.removeListener(this);
		this.model.source.removeListener(this);
		this.model.maxValue.removeListener(this.lowerListener);
	}
	
	@Override
	protected void refresh() {
		if (this.model == null) return;
		// maxValue goes through toUnit and back through toValue before it is used as y0, and the
		// curve width is 0, so the ramp is straight; y0 must be nonzero.
		this.buildRamp(this.valueMapper.toUnit(((Float) this.model.minValue.getValue()).floatValue()), 
				this.indexMapper.toValue(this.indexMapper.toUnit(((Integer) this.model.maxValue.getValue()).intValue()))
				, 0);
	}
	
	@Override
	protected final void setProgress(final float x) {
		if (this.model == null) return;
		this.applyValue(this.model.minValue, this.valueMapper, x);
	}
	
	@Override
	protected void applyDrag(final float ny, final float absX, final float absY) {
		if (this.model != null) {
			// the slope between both handles selects the step
			final float slope = (this.knobX - this.dragX) / (absY - this.knobY);
			float q;
			// A negative slope selects step 1 and a slope under 1 selects step 0; larger slopes
			// map through fromFraction and toSteps. The result is rounded to the Integer stored in
			// maxValue, with this as source.
			if (slope < 0) {
				q = 1.0f;
			} else if (slope < 1) {
				q = 0;
			} else {
				q = this.indexMapper.toSteps(this.indexMapper.fromFraction(slope));
			}
			final int index = Math.round(this.indexMapper.fromSteps(q));
			if (index != ((Integer) this.model.maxValue.getValue()).intValue()) {
				this.model.maxValue.setValue(Integer.valueOf(index), this);
				this.refresh();
			}
		}
	}

	// ValueListener
	@Override
	public void dataChanged(final Object source, final Object oldValue, final Object newValue) {
		if (!this.hoverUpper && !this.hoverLower)
			this.refresh();
	}
}
