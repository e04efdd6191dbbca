/*
 * Describes the channel windows of the 16-input layout. The constructor gives each window a count
 * and a start offset, and the windows are packed so that each offset equals the previous offset
 * plus its count. The group and matrix windows are left unset.
 */
package lorviDex.mixmodel;

import lorviDex.colors.TrackColors;
import lorviDex.mixer.ChannelLayout;

import java.util.ArrayList;
import java.util.List;

public final class Layout16Config extends StripSetBase {

	public Layout16Config() {
		this.inputs.count = 16;
		this.auxes.count = 3;
		this.fxReturns.count = 4;
		this.mixes.count = 4;
		this.mixStrip.count = 3;
		this.fxSends.count = 2;
		this.mains.count = 1;
		this.dcas.count = 4;

		// Auxes start at 16 because inputs take 0 to 15. From there each offset adds the previous
		// count: 16+3=19, 19+4=23, 23+4=27, 27+3=30, 30+2=32, 32+1=33, and the DCAs end at 37.
		this.auxes.offset = 16;
		this.fxReturns.offset = 19;
		this.mixes.offset = 23;
		this.mixStrip.offset = 27;
		this.fxSends.offset = 30;
		this.mains.offset = 32;
		this.dcas.offset = 33;

		this.modified = false;
	}

	@Override
	public final String getLabel() {
		return "/qu16";
	}

	@Override
	public final ChannelLayout createLayout() {
		return new TrackColors();
	}
	
	@Override
	public final List getChannelTypes() {
		// List position is the type number in the trailing comments. With no group or matrix
		// entries, mains lands at 6 and DCAs at 7.
		final ArrayList res = new ArrayList();
		res.add(inputs); //0
		res.add(auxes); //1
		res.add(fxReturns); //2
		res.add(mixes); //3
		res.add(mixStrip); //4
		res.add(fxSends); //5
		res.add(mains); //6
		res.add(dcas); //7
		return res;
	}


}
