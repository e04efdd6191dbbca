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
		inputs.length = 44;
		auxes.length = 2;
		dcas.length = 16;
		mains.name = "Mono";
	}

	@Override
	public final ChannelLayout createLayout() {
		return new ColorPalette();
	}

	@Override
	public final String getPath() {
		return "/gld";
	}

	@Override
	public final List getStrips() {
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
		auxes.offset = inputs.length;
		fxReturns.offset = auxes.offset + auxes.length;
		fxSends.offset = fxReturns.offset + fxReturns.length;
		fxSendStrip.offset = fxSends.offset + fxSends.length;
		groups.offset = fxSendStrip.offset + fxSendStrip.length;
		groupStrip.offset = groups.offset + groups.length;
		mixes.offset = groups.offset + groups.length + groupStrip.length;
		mixStrip.offset = mixes.offset + mixes.length;
		matrices.offset = mixStrip.offset + mixStrip.length;
		matrixStrip.offset = matrices.offset + matrices.length;
		mains.offset = matrixStrip.offset + matrixStrip.length;
		mainStrip.offset = mains.offset + mains.length;
		dcas.offset = mainStrip.offset + mainStrip.length;
	}
}
