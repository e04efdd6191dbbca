/*
 * Level strip that shows one element of a float-array value and draws no peak marker. It builds
 * its bands from the given scale itself, because the superclass is given no mixer. Each draw reads
 * array[index] from the source. A null source disables the strip.
 */
package lorviDex.knob;

import lorviDex.scales.MeterScale;
import lorviDex.observable.Value;
import lorviDex.ui.GameRoot;

public final class FixedItem extends ItemStrip {
	protected Value source;
	protected int index = 0;
	
	public FixedItem(GameRoot game, MeterScale data) {
		super(game, null);
		
		showMarker = false;
		
		setValues(data);
	}
	
	public final void setSource(Value source, int index) {
		if (source == null) {
			enabled = false;
			return;
		}
		
		enabled = true;
		
		this.index = index;
		this.source = source;
	}
	
	@Override
	public final void invalidate() {
		if (source != null) 
			source = null;
	}
	
	@Override
	protected final void updateFromSource() {
		if (source == null) return;
		
		// Throws if the value is not a float[] or if index is outside it.
		float[] array = (float[])source.getValue();
		
		currentValue = array[index];
	}
}
