/*
 * Strip without a marker on a StepLevelTable; each update converts one entry of a float array to
 * decibels. invalidate drops the source, and updates then return early until another source is
 * set.
 */
package lorviDex.compressor;

import lorviDex.knob.ItemStrip;
import lorviDex.parameters.DbScale;
import lorviDex.observable.Value;
import lorviDex.ui.GameRoot;

public final class StepLevelControl extends ItemStrip {
	public Value source;
	public int index = 0;

	public StepLevelControl(GameRoot root) {
		super(root, null);
		this.showMarker = false;
		this.setValues(new StepLevelTable(this));
	}

	@Override
	public final void invalidate() {
		if (source != null) {
			this.source = null;
		}
	}

	@Override
	public final void updateFromSource() {
		if (source == null) return;
		float[] array = (float[]) source.getValue();
		this.currentValue = DbScale.toDecibels(array[index]);
	}
}
