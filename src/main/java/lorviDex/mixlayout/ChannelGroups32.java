/*
 * Replaces the banks with nine for the 32-input layout and keeps the parent's ColoredLayerModel.
 * The indexes follow the Layout32Config offsets.
 */
package lorviDex.mixlayout;

import lorviDex.layer.LayerSpec;

import java.util.ArrayList;
import java.util.List;

public final class ChannelGroups32 extends ChannelGroups16 {
	@Override
	public final List getLayers() {
		final ArrayList res = new ArrayList();
		res.add(new LayerSpec("CH 1-8", new int[] {0, 1, 2, 3, 4, 5, 6, 7}));
		res.add(new LayerSpec("CH 9-16", new int[] {8, 9, 10, 11, 12, 13, 14, 15}));
		res.add(new LayerSpec("CH 17-24", new int[] {16, 17, 18, 19, 20, 21, 22, 23}));
		res.add(new LayerSpec("CH 25-32", new int[] {24, 25, 26, 27, 28, 29, 30, 31}));
		// A -1 entry between 34 and 35 lets seven channel indexes fill eight positions.
		res.add(new LayerSpec("St / FX Ret", new int[] {32, 33, 34, -1, 35, 36, 37, 38}));
		res.add(new LayerSpec("Mix 1-10", new int[] {39, 40, 41, 42, 43, 44, 45}));
		res.add(new LayerSpec("FX Snd", new int[] {46, 47, 48, 49}));
		// Groups 50 to 53 and matrices 54 and 55 are split by a -1 entry.
		res.add(new LayerSpec("Grp / Mtx", new int[] {50, 51, 52, 53, -1, 54, 55}));
		// DCAs 57 to 60 are listed before main 56, which comes after a -1 entry.
		res.add(new LayerSpec("DCA / LR", new int[] {57, 58, 59, 60, -1, 56}));
		return res;
	}

}
