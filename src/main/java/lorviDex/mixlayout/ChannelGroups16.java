/*
 * Supplies the fader banks for the 16-input layout as named LayerSpec arrays of channel indexes,
 * and a ColoredLayerModel to show them. The indexes line up with the Layout16Config offsets.
 */
package lorviDex.mixlayout;

import lorviDex.layer.ColoredLayerModel;
import lorviDex.layer.Layer;
import lorviDex.layer.LayerProvider;
import lorviDex.layer.LayerSpec;

import java.util.ArrayList;
import java.util.List;

public class ChannelGroups16 implements LayerProvider {
	@Override
	public List getLayers() {
		final ArrayList res = new ArrayList();
		res.add(new LayerSpec("CH 1-8", new int[] {0, 1, 2, 3, 4, 5, 6, 7}));
		res.add(new LayerSpec("CH 9-16", new int[] {8, 9, 10, 11, 12, 13, 14, 15}));
		res.add(new LayerSpec("St / FX Ret", new int[] {16, 17, 18, 19, 20, 21, 22}));
		// Indexes 23 to 29 cover the four mixes at offset 23 and the three mix strips at offset
		// 27.
		res.add(new LayerSpec("Mix 1-10", new int[] {23, 24, 25, 26, 27, 28, 29}));
		// Holds FX sends 30 and 31, then DCAs 33 to 36, then a -1 entry, with main 32 placed last.
		res.add(new LayerSpec("Mix LR", new int[] {30, 31, 33, 34, 35, 36, -1, 32}));
		return res;
	}

	@Override
	public final Layer getLayer() {
		return new ColoredLayerModel();
	}

}
