/*
 * Meter item on the ten-step LevelTable scale. Each update reads its entry from the bound float
 * array and converts it to decibels.
 */
package lorviDex.compressor;

import lorviDex.knob.IndexedItem;
import lorviDex.parameters.DbScale;
import lorviDex.ui.GameRoot;

public final class LevelControl extends IndexedItem {

	public LevelControl(GameRoot root) {
		super(root, new LevelTable());
	}

	@Override
	public final void updateFromSource() {
		if (source == null) return;
		float[] array = (float[]) source.getValue();
		this.currentValue = DbScale.toDecibels(array[index]);
	}
}
