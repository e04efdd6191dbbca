/*
 * Reacts to a changed float by setting both curve levels, then rebuilding the meshes. The new
 * value is normalized by mapper, inverted and curved for the upper sampler. The lower sampler
 * instead takes valueSource's current value, curved and then inverted. mapper and valueSource must
 * be set before the first notification. invalidate detaches the listener from subscription.
 */
package lorviDex.knob;

import lorviDex.range.ValueRange;
import lorviDex.observable.FloatValue;
import lorviDex.observable.ValueListener;

/**
 * Draws two curves whose levels follow a changed value and a second value source.
 * */
public final class CurveView extends CurveWidget implements ValueListener
{
	public ValueRange mapper;
	public FloatValue subscription;
	
	public FloatValue valueSource;
	
	@Override
	public final void dataChanged(Object data, Object sender, Object args) {
		
		float newValue = ((Float)data).floatValue();

		float value = 1 - mapper.normalize(newValue);
		
		float yPos = ValueRange.applyCurve(value);
		upperSource.setLevel(yPos);
		
		value = mapper.normalize(valueSource.value);
		
		yPos = 1 - ValueRange.applyCurve(value);
		lowerSource.setLevel(yPos);
		
		rebuildMeshes();
	}
	
	@Override
	public final void invalidate() {
		
		if (subscription == null) return;
		
		subscription.clearListener();
		subscription = null;
	}
	
	
}
