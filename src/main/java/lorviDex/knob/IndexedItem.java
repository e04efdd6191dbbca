/*
 * Bar item that shows one element of a float-array value. The three-argument constructor turns on
 * step captions. setSource stores the array holder and the element index, and a null source
 * disables the item. Each draw reads array[index].
 */
package lorviDex.knob;

import lorviDex.scales.MeterScale;
import lorviDex.observable.Value;
import lorviDex.ui.GameRoot;

/**
 * Bar item showing one cell of an array value
 * */
public class IndexedItem extends BarItem {
	protected Value source;
	protected int index = 0;

	public IndexedItem(GameRoot game, MeterScale data) {
		super(game, data);
	}
	
	public IndexedItem(GameRoot game, MeterScale data, byte n) {
		super(game, data, true);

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
	protected void updateFromSource() {
		if (source == null) return;
		
		// Throws if the value is not a float[] or if index is outside it.
		float[] array = (float[])source.getValue();
		
		currentValue = array[index];
	}
}
