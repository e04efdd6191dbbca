/*
 * Bar item on the StepGainTable scale that shows one raw float-array entry, with no decibel
 * conversion. invalidate drops the source, and updates then do nothing until a new source is set.
 */
package lorviDex.compressor;

import lorviDex.knob.BarItem;
import lorviDex.observable.Value;
import lorviDex.ui.GameRoot;

public final class StepGainControl extends BarItem {
	public Value source;
	public int index = 0;

	public StepGainControl(GameRoot root) {
		super(root, new StepGainTable(), true);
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
		this.currentValue = array[index];
	}
}
