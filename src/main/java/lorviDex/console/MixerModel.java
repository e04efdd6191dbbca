package lorviDex.console;

import lorviDex.mixer.ChannelLayout;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.palette.ColorPalette;
import lorviDex.track.Window2;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel model of the GLD codec (MixCodec), sized by the counts the console reports in the
 * handshake. The strip windows are placed in the order the track builder (nodes2.ChildBuilder)
 * makes the tracks; the extra input windows follow them.
 */
public final class MixerModel extends StripSetBase {
	public final Window2 aesInputs = new Window2("AES");
	public final Window2 cardInputs = new Window2("Card");
	public final Window2 usbInputs = new Window2("USB");
	/** Inputs and AES inputs together. */
	public final Window2 inputTotal = new Window2("Inputs");
	public final Window2 selection = new Window2("Selection");
	/** The stereo mixes and the masters are the strip set's stereo mix and stereo main windows. */
	public final Window2 stereoMixes = mixStrip;
	public final Window2 masters = mainStrip;
	/** The strips that get an effect slot each: the DCAs. */
	public final Window2 selector = dcas;
	/** Set by the console's mode 3. */
	public boolean active = false;

	public MixerModel() {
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
		final List list = new ArrayList<>();
		list.add(inputs);
		list.add(aesInputs);
		list.add(cardInputs);
		list.add(usbInputs);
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

	/** Places the windows one after another, in track order. */
	public final void linkChannels() {
		inputTotal.offset = inputs.offset;
		auxes.offset = inputs.offset + inputs.count;
		fxReturns.offset = auxes.offset + auxes.count;
		fxSends.offset = fxReturns.offset + fxReturns.count;
		fxSendStrip.offset = fxSends.offset + fxSends.count;
		groups.offset = fxSendStrip.offset + fxSendStrip.count;
		groupStrip.offset = groups.offset + groups.count;
		mixes.offset = groupStrip.offset + groupStrip.count;
		mixStrip.offset = mixes.offset + mixes.count;
		matrices.offset = mixStrip.offset + mixStrip.count;
		matrixStrip.offset = matrices.offset + matrices.count;
		mains.offset = matrixStrip.offset + matrixStrip.count;
		mainStrip.offset = mains.offset + mains.count;
		dcas.offset = mainStrip.offset + mainStrip.count;
		aesInputs.offset = dcas.offset + dcas.count;
		cardInputs.offset = aesInputs.offset + aesInputs.count;
		usbInputs.offset = cardInputs.offset + cardInputs.count;
		selection.offset = usbInputs.offset + usbInputs.count;
	}
}
