/*
 * Slider bound to a Sheet and a Device: the Sheet's padding value sets the knob position through
 * the device's primary range, and its border value sets the lower handle through the secondary
 * range. bindModel stores both, builds the track labels, derives an offset and registers
 * listeners, and invalidate removes them. Changes to heading, padding or border all end in
 * refresh, as do drags. refresh hands the two unit positions to SliderBase.buildUpperPath.
 */
package lorviDex.slider;

import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.model.Sheet;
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
public class FloatSlider extends SliderBase implements ValueListener {

	// data Model
	protected Sheet model;
	
	protected final FloatRedrawListener dragListener = new FloatRedrawListener(this);
	protected Device state;
	protected float offset;

	public FloatSlider(final GameRoot r, boolean labels) {
		super(r, 5, labels);
	}

	@Override
	public void bindState(final Track content, final MixerBase activeItem) {
		this.bindModel(content.gain, activeItem.levelSource);
	}

	/**
	 * Convinent method for binding WidgetModels
	 * 
	 * @param data
	 */
	public void bindModel(final Sheet data, final Device state) {
		this.state = state;
		this.model = data;
		this.track.buildLabels(state.primaryRange);
		final ValueRange yRange = this.state.secondaryRange;
		float m = yRange.toValue(1);
		float g = yRange.toValue(0);
		// offset is g / (m - g); with toValue(1) = 4 and toValue(0) = 1 it is 1/3. The secondary
		// range must map 0 and 1 to different values.
		this.offset = 1.0f/(m - g) * g;
		data.heading.addListener(this.dragListener);
		data.padding.addListener(this);
		data.border.addListener(this);
		refresh();
	}

	@Override
	public void invalidate() {
		// Removes only the current model's listeners, so run this before binding another Sheet.
		if (this.model != null) {
			this.model.heading.removeListener(this.dragListener);
			this.model.padding.removeListener(this);
			this.model.border.removeListener(this);
		}
	}
	
	@Override
	public void refresh() {
		if (this.model == null) return;
		final float x1 = this.state.primaryRange.toUnit(((Float) this.model.padding.getValue()).floatValue());
		// With offset 1/3, a border unit of 0 becomes 1/3 and a unit of 1 stays 1. Both padding
		// and border must hold Float objects.
		final float y1 = this.state.secondaryRange.toUnit(((Float) this.model.border.getValue()).floatValue())*(1 - this.offset) + this.offset;
		this.buildUpperPath(x1, y1);
	}
	
	@Override
	protected final void setProgress(final float x) {
		if (this.model == null) return;
		this.applyValue(this.model.padding, this.state.primaryRange, x);
	}
	
	@Override
	protected final void applyDrag(final float ny, final float absX, final float absY) {
		if (this.model == null) return;

		this.applyBound(this.model, this.state, ny);
	}

	// ValueListener
	@Override
	public void dataChanged(final Object source, final Object oldValue, final Object newValue) {
		this.refresh();
	}
}
