/*
 * Channel registry for the XM32 layout. It sets seven channel groups, their counts and offsets, so
 * that channels run on from one group to the next. createLayout supplies the palette, which
 * Xm32ModelVariant replaces.
 */
package lorviDex.xm32;

import lorviDex.palette.ColorPalette;
import lorviDex.mixer.ChannelLayout;
import lorviDex.mixer.ChannelRegistry;

import java.util.ArrayList;
import java.util.List;

public class Xm32Model extends ChannelRegistry {

	public Xm32Model	() {
		inputs.count	= 32;
		auxes.count		= 8;
		fxReturns.count	= 8;
		mixes.count		= 16;
		matrices.count	= 6;
		mains.count		= 2;
		dcas.count		= 8;

		auxes.offset		= 32;
		// Each offset is the previous group's offset plus its count: 32, 40, 48, 64, 70 and 72.
		// The literals 40, 48, 64 and 70 are those sums, so changing a count means updating the
		// next literal as well.
		fxReturns.offset	= 32 + auxes.count;
		mixes.offset    	= 40 + fxReturns.count;
		matrices.offset		= 48 + mixes.count;
		mains.offset		= 64 + matrices.count;
		dcas.offset			= 70 + mains.count;

		// Mixes are labelled Bus.
		mixes.name		    = "Bus";
	}

	@Override
	public final List getChannelTypes() {
		// Listed in the same order as the offsets rise.
		List list = new ArrayList();
		list.add(inputs);
		list.add(auxes);
		list.add(fxReturns);
		list.add(mixes);
		list.add(matrices);
		list.add(mains);
		list.add(dcas);
		return list;
	}
	
	@Override
	public ChannelLayout createLayout() {
		// Overridden by Xm32ModelVariant.
		return new ColorPalette();
	}
	
	@Override
	public final String getLabel	()
	{return "/xm32";}
}
