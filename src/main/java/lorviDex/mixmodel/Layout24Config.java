/*
 * Describes the channel windows of the 24-input layout, adding two group and two matrix windows.
 * Each window starts right after the one before it, so an offset is the previous offset plus its
 * count.
 */
package lorviDex.mixmodel;

import lorviDex.colors.TrackColors;
import lorviDex.mixer.ChannelLayout;

import java.util.ArrayList;
import java.util.List;

public final class Layout24Config extends StripSetBase {

	public Layout24Config() {
		this.inputs.count = 24;
		this.auxes.count = 3;
		this.fxReturns.count = 4;
		this.mixes.count = 4;
		this.mixStrip.count = 3;
		this.fxSends.count = 4;
		this.groupStrip.count = 2;
		this.matrixStrip.count = 2;
		this.mains.count = 1;
		this.dcas.count = 4;

		// Trace: 24+3=27, 27+4=31, 31+4=35, 35+3=38, 38+4=42, 42+2=44, 44+2=46, 46+1=47, and the
		// DCAs occupy 47 to 50.
		this.auxes.offset = 24;
		this.fxReturns.offset = 27;
		this.mixes.offset = 31;
		this.mixStrip.offset = 35;
		this.fxSends.offset = 38;
		this.groupStrip.offset = 42;
		this.matrixStrip.offset = 44;
		this.mains.offset = 46;
		this.dcas.offset = 47;

		this.modified = false;
	}

	@Override
	public final String getLabel() {
		return "/qu24";
	}

	@Override
	public final ChannelLayout createLayout() {
		return new TrackColors();
	}
	
	@Override
	public final List getChannelTypes() {
		// Group and matrix take positions 6 and 7, which shifts mains to 8 and DCAs to 9 compared
		// with the 16-input list.
		final ArrayList res = new ArrayList();
		res.add(inputs); //0
		res.add(auxes); //1
		res.add(fxReturns); //2
		res.add(mixes); //3
		res.add(mixStrip); //4
		res.add(fxSends); //5
		res.add(groupStrip); //6
		res.add(matrixStrip); //7
		res.add(mains); //8
		res.add(dcas); //9
		return res;
	}


}
