/*
 * Sets the channel registry layout for the "/x16" label. There are 16 inputs, and each later
 * type's offset equals the previous offset plus its count: aux at 16, fxReturns 17 to 20, mixes 21
 * to 26, fxSends 27 to 30, main 31 and dcas 32 to 35. getChannelTypes returns the types in that
 * index order.
 */
package lorviDex.profiles;

import lorviDex.mixer.ChannelLayout;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.palette.InvertedColorPalette;

import java.util.ArrayList;
import java.util.List;

public final class X16Profile extends ChannelRegistry {
	public X16Profile() {
		inputs.count = 16;
		auxes.count = 1;
		fxReturns.count = 4;
		mixes.count = 6;
		fxSends.count = 4;
		mains.count = 1;
		dcas.count = 4;
		auxes.offset = 16;
		fxReturns.offset = 17;
		mixes.offset = 21;
		fxSends.offset = 27;
		mains.offset = 31;
		dcas.offset = 32;
		modified = true;
	}

	@Override
	public final List getChannelTypes() {
		// A new list is built on each call, in the same order as the offsets.
		List array = new ArrayList();
		array.add(inputs);
		array.add(auxes);
		array.add(fxReturns);
		array.add(mixes);
		array.add(fxSends);
		array.add(mains);
		array.add(dcas);
		return array;
	}

	@Override
	public final ChannelLayout createLayout() {
		return new InvertedColorPalette();
	}

	@Override
	public final String getLabel() {
		return "/x16";
	}
}
