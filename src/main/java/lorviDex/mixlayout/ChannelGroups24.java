/*
 * Replaces the banks with eight for the 24-input layout and keeps the parent's ColoredLayerModel.
 * The indexes match the Layout24Config offsets.
 */
package lorviDex.mixlayout;

import lorviDex.layer.LayerSpec;

import java.util.ArrayList;
import java.util.List;

public final class ChannelGroups24 extends ChannelGroups16 {
	@Override
	public final List getLayers() {
		final ArrayList res = new ArrayList();
		res.add(new LayerSpec("CH 1-8", new int[] {0, 1, 2, 3, 4, 5, 6, 7}));
		res.add(new LayerSpec("CH 9-16", new int[] {8, 9, 10, 11, 12, 13, 14, 15}));
		res.add(new LayerSpec("CH 17-24", new int[] {16, 17, 18, 19, 20, 21, 22, 23}));
		res.add(new LayerSpec("St / FX Ret", new int[] {24, 25, 26, 27, 28, 29, 30}));
		res.add(new LayerSpec("Mix 1-10", new int[] {31, 32, 33, 34, 35, 36, 37}));
		res.add(new LayerSpec("FX Snd", new int[] {38, 39, 40, 41}));
		// Groups 42 and 43 and matrices 44 and 45 sit on either side of a -1 entry.
		res.add(new LayerSpec("Grp / Mtx", new int[] {42, 43, -1, 44, 45}));
		// DCAs 47 to 50 come first, and main 46 follows a -1 entry at the end.
		res.add(new LayerSpec("DCA / LR", new int[] {47, 48, 49, 50, -1, 46}));
		return res;
	}

}
