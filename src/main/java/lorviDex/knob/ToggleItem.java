/*
 * Level strip with an overlay shown while its boolean source is false. An optional marker follows
 * a float source through FloatUpdater. Both bind methods subscribe to their source and apply its
 * current value at once, so the strip is right before the first change arrives. invalidate
 * unsubscribes from both sources and clears the overlay flag.
 */
package lorviDex.knob;

import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.ui.GameRoot;

/**
 * Strip with an overlay while its boolean source is off
 * and a marker following an optional float source.
 * */
public final class ToggleItem extends ItemStrip
							  implements ValueListener
{
	/**
	 * Static, so each new ToggleItem overwrites it from the skin. It is used as the marker's
	 * packed colour.
	 */
	private static float sharedSize;

	private Value boolSource;
	float offset;
	Value valueSource;
	private boolean checked;
	
	private final FloatUpdater valueListener;
	
	public ToggleItem(GameRoot game, MixerBase mixer) {
		super(game, mixer);
		
		valueListener = new FloatUpdater(this);
		
		sharedSize = (Float)skin.normalFrame.tail.value;
	}
	
	@Override
	public final void dataChanged(Object data, Object sender, Object args) {
		Boolean newValue = (Boolean)data;
		
		setChecked(newValue);
	}

	public final void bindBoolSource(Value source) {
		boolSource = source;
		boolSource.addListener(this);
		
		// update state
		Boolean value = (Boolean)boolSource.getValue();
		setChecked(value);
	}
	
	public final void bindFloatSource(Value source) {
		valueSource = source;
		valueSource.addListener(valueListener);
		
		// update state
		Float value = (Float)valueSource.getValue();
		valueListener.applyValue(value);
	}
	
	@Override
	public final void invalidate() {
		super.invalidate();
		
		checked = false;
		
		if (valueSource != null) {
			valueSource.removeListener(valueListener);
			valueSource = null;
		}
		
		if (boolSource != null) {
			boolSource.removeListener(this);
			boolSource = null;
		}
	}
	
	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta) {
		// The overlay and marker are drawn even when the strip is disabled, over an empty strip.
		if (!enabled) {
			drawOverlay(batch);
			return;
		}
		
		super.draw(batch, delta);
		drawOverlay(batch);
	}
	
	private void drawOverlay(com.badlogic.gdx.graphics.g2d.Batch batch) {
		if (checked) {
			// draw overlay widget
			batch.setPackedColor((Float)palette.seventh);
			batch.draw(sharedBatch, x, y, itemWidth, height);
		}
		
		if (valueSource != null) {
			batch.setPackedColor(sharedSize);
			// offset is 1 minus the unit value. Example: a unit value of 0.25 gives offset 0.75,
			// which puts the marker three quarters of the way up.
			batch.draw(sharedBatch, x, y + height * offset, itemWidth, itemHeight);
		}
		
	}
	
	
	// observable interface:
	private void setChecked(Boolean data) {
		// checked means the source is off, so the overlay shows for false. A null value throws on
		// unboxing.
		checked = !data;
	}
}
