/*
 * Describes the channel windows of the 32-input layout, with four groups and two matrices. Windows
 * are packed back to back after the 32 inputs.
 */
package lorviDex.mixmodel;

import lorviDex.colors.TrackColors;
import lorviDex.mixer.ChannelLayout;

import java.util.ArrayList;
import java.util.List;

public final class Layout32Config extends StripSetBase {

	public Layout32Config() {
		this.inputs.count = 32;
		this.auxes.count = 3;
		this.fxReturns.count = 4;
		this.mixes.count = 4;
		this.mixStrip.count = 3;
		this.fxSends.count = 4;
		this.groupStrip.count = 4;
		this.matrixStrip.count = 2;
		this.mains.count = 1;
		this.dcas.count = 4;

		// Trace: 32+3=35, 35+4=39, 39+4=43, 43+3=46, 46+4=50, 50+4=54, 54+2=56, 56+1=57, and the
		// DCAs occupy 57 to 60.
		this.auxes.offset = 32;
		this.fxReturns.offset = 35;
		this.mixes.offset = 39;
		this.mixStrip.offset = 43;
		this.fxSends.offset = 46;
		this.groupStrip.offset = 50;
		this.matrixStrip.offset = 54;
		this.mains.offset = 56;
		this.dcas.offset = 57;

		this.modified = false;
	}

	@Override
	public final String getLabel() {
		return "/qu32";
	}

	@Override
	public final ChannelLayout createLayout() {
		return new TrackColors();
	}
	
	@Override
	public final List getChannelTypes() {
		// Same order as the 24-input list, so type numbers 0 to 9 mean the same windows in both.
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
