/*
 * Builds the selectable layers of a StripSetBase: inputs and auxes together in blocks of eight,
 * then one layer per strip type, each a LayerSpec over consecutive channel indices. All ranges are
 * read from the strip set's offset and count fields at call time.
 */
package lorviDex.gldlayers;

import lorviDex.layer.LayerModel;
import lorviDex.layer.LayerModel;
import lorviDex.layer.LayerProvider;
import lorviDex.layer.LayerSpec;
import lorviDex.mixmodel.StripSetBase;

import java.util.ArrayList;
import java.util.List;

/** Selectable layers for the mixer channel strip types. */
public final class StripLayerProvider implements LayerProvider {
	private final StripSetBase strips;

	public StripLayerProvider(StripSetBase mixer) {
		strips = mixer;
	}

	@Override
	public final List getLayers() {
		final List list = new ArrayList();

		// Add inputs in groups of eight.
		final int inputCount = strips.inputs.count + strips.auxes.count;

		// The "i += 8" inside the label is the loop's only step; with 46 channels the blocks cover
		// 0-7 up to 40-45, the last one six long.
		for(int i = 0; i < inputCount; ) {
			final int[] indices = new int[Math.min(8, inputCount - i)];
			for(int j = 0; j < indices.length; j++) indices[j] = i + j;
			final String type = "In " + (i + 1) + "-" + (i += 8);
			list.add(new LayerSpec(type, indices));
		}

		list.add(createGroup(strips.fxReturns.offset, strips.fxReturns.count, "FX Ret"));
		list.add(createGroup(strips.fxSends.offset, strips.fxSends.count + strips.fxSendStrip.count, "FX Snd"));
		list.add(createGroup(strips.groups.offset, strips.groups.count + strips.groupStrip.count, "Groups"));
		list.add(createGroup(strips.mixes.offset, strips.mixes.count, "Mix"));
		// Stereo mixes start right after the mixes, the same place linkChannels puts
		// mixStrip.offset.
		list.add(createGroup(strips.mixes.offset + strips.mixes.count, strips.mixStrip.count, "St Mix"));
		list.add(createGroup(strips.matrices.offset, strips.matrices.count + strips.matrixStrip.count, "Mtx"));
		list.add(createGroup(strips.mains.offset, strips.mains.count + strips.mainStrip.count, "LR"));
		list.add(createGroup(strips.dcas.offset, strips.dcas.count, "DCA"));
		return list;
	}

	/**
	 * A length of zero gives a layer with no indices.
	 */
	private static LayerSpec createGroup(int offset, int length, String name) {
		final int[] indices = new int[length];
		for(int j = 0; j < length; j++) indices[j] = offset + j;
		return new LayerSpec(name, indices);
	}

	@Override
	public final LayerModel getLayer() {
		return new LayerModel();
	}
}
