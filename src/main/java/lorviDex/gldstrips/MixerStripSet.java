/*
 * GLD strip set with fixed input, aux and DCA counts; linkChannels lays the channel ranges end to
 * end from those counts, and getChannelTypes lists them for the model.
 */
package lorviDex.gldstrips;

import lorviDex.mixer.ChannelLayout;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.palette.ColorPalette;

import java.util.ArrayList;
import java.util.List;

/** Channel model of the GLD mixer with its fixed channel counts. */
public final class MixerStripSet extends StripSetBase {
	public boolean active = false;

	public MixerStripSet() {
		// With 44 inputs and 2 auxes, linkChannels puts auxes at 44 and FX returns at 46.
		inputs.count = 44;
		auxes.count = 2;
		dcas.count = 16;
		mains.name = "Mono";
	}

	@Override
	public final ChannelLayout createLayout() {
		return new ColorPalette();
	}

	@Override
	public final String getLabel() {
		return "/gld";
	}

	@Override
	public final List getChannelTypes() {
		// List order differs from placement order: here mixes come before groups, while
		// linkChannels places groups first.
		final List list = new ArrayList<>();
		list.add(inputs);
		list.add(auxes);
		list.add(fxReturns);
		list.add(fxSends);
		list.add(fxSendStrip);
		list.add(mixes);
		list.add(mixStrip);
		list.add(groups);
		list.add(groupStrip);
		list.add(matrices);
		list.add(matrixStrip);
		list.add(mains);
		list.add(mainStrip);
		list.add(dcas);
		return list;
	}

	/** Places the channel ranges one after another. */
	public final void linkChannels() {
		// Each offset is the previous range's offset plus its count, so this must run again after
		// counts change; inputs.offset is left as it is.
		auxes.offset = inputs.count;
		fxReturns.offset = auxes.offset + auxes.count;
		fxSends.offset = fxReturns.offset + fxReturns.count;
		fxSendStrip.offset = fxSends.offset + fxSends.count;
		groups.offset = fxSendStrip.offset + fxSendStrip.count;
		groupStrip.offset = groups.offset + groups.count;
		mixes.offset = groups.offset + groups.count + groupStrip.count;
		mixStrip.offset = mixes.offset + mixes.count;
		matrices.offset = mixStrip.offset + mixStrip.count;
		matrixStrip.offset = matrices.offset + matrices.count;
		mains.offset = matrixStrip.offset + matrixStrip.count;
		mainStrip.offset = mains.offset + mains.count;
		dcas.offset = mainStrip.offset + mainStrip.count;
	}
}
