/*
 * Produces label strings of the form "address/column" for one strip, chosen by a mode from 0 to 4
 * and a strip offset, with counts taken from the channel registry. Addresses come from
 * toBankAddress, and columns are the offset plus sums of registry counts that depend on the mode.
 * rowHeight is 7 for modes 0 and 1 and 0 otherwise, and it shifts the level, pan, mute and
 * row-step columns. Modes outside 0 to 4 give null or 0, except where toRawIndex throws.
 */
package lorviDex.label;

import lorviDex.mixer.ChannelRegistry;
import lorviDex.synth.ParamIndex;

/** Class for formatting send labels. */
public final class SendLabelFormatter{
	
	@ParamIndex protected final int mode;
	protected final int offset;
	protected final ChannelRegistry layout;
	
	public SendLabelFormatter(final ChannelRegistry layout,@ParamIndex final int mode,final int offset){
		this.mode=mode;
		this.offset=offset;
		this.layout=layout;
	}
	
	public final String formatSendLevel(final int index){
		if(mode==4)
			return joinIndexes(toRawIndex(index),offset+layout.mixes.count+1);
		return formatSendIndex(toRawIndex(index));
	}

	public final String formatSendPan(final int index){
		if(mode==2)
			return joinIndexes(toRawIndex(index),offset+layout.mixes.count+layout.matrices.count);
		if(mode==4)
			return joinIndexes(toRawIndex(index),offset+layout.mixes.count+layout.matrices.count+1+13);
		return formatPairIndex(toRawIndex(index));
	}
	
	/**
	 * Modes 0 and 1 split sends at mixes.count: with 8 mixes, index 2 gives low byte 5, while
	 * index 10 gives low byte 160 plus half of dcas.count, added after masking. Modes 2 and 4 skip
	 * all mixes, so index 2 gives low byte 13; mode 3 throws, and so do formatSendLevel and
	 * formatSendPan in that mode.
	 */
	private int toRawIndex(final int index){
		switch(mode){
		case 0:
		case 1:
			if(index>=layout.mixes.count){
				final int base=158;
				final int extra=layout.dcas.count/2;
				return toBankAddress(base+index-layout.mixes.count)+extra;
			}
			return toBankAddress(3+index);
		case 2:
			break;
		case 4:
			break;
		default:
			throw new RuntimeException("Invalid send index: "+index);
		}
		return toBankAddress(3+layout.mixes.count+index);
	}
	
	public final String firstRowLabel(){
		switch(mode){
		case 0:
		case 1:
			return formatSendIndex(toBankAddress(21));
		case 2:
		case 3:
			return formatSendIndex(toBankAddress(1));
		case 4:
			return formatSendIndex(toBankAddress(2));
		}
		return null;
	}

	public final String secondRowLabel(){
		switch(mode){
		case 0:
		case 1:
			return formatPairIndex(toBankAddress(21));
		case 2:
		case 3:
			return formatPairIndex(toBankAddress(1));
		case 4:
			return formatPairIndex(toBankAddress(2));
		}
		return null;
	}
	
	public final String indexLabel(){
		switch(mode){
		case 0:
			return joinIndexes(toBankAddress(62),offset+1);
		case 1:
			return joinIndexes(toBankAddress(62),offset+layout.inputs.count+1);
		case 2:
			return joinIndexes(toBankAddress(63),offset+1);
		case 3:
			return joinIndexes(toBankAddress(63),offset+layout.mixes.count+1);
		case 4:{
			// Offset 1 adds 2 to the column; any other offset adds 1.
			final int addition=offset==1?2:1;
			return joinIndexes(toBankAddress(63),offset+layout.mixes.count+layout.matrices.count+addition);
		}}
		return null;
	}
	
	private String formatSendIndex(final int index){
		switch(mode){
		case 0:
			return joinIndexes(index,offset+1);
		case 1:
			return joinIndexes(index,offset+layout.inputs.count+1);
		case 2:
			return joinIndexes(index,offset+1);
		case 3:
			return joinIndexes(index,offset+layout.mixes.count+1);
		case 4:
			return joinIndexes(index,offset+1);
		}
		return null;
	}
	
	public final String levelLabel(){
		// Level, pan and mute columns sit 26, 27 and 28 past rowHeight, so mode 0 gives level
		// column 33 and mode 2 gives 26.
		return joinIndexes(baseIndex(),rowHeight()+6+15+5);
	}
	
	public final String panLabel(){
		return joinIndexes(baseIndex(),rowHeight()+6+15+6);
	}

	public final String muteLabel(){
		return joinIndexes(baseIndex(),rowHeight()+6+15+7);
	}
	
	public final String gainLabel(final int rank){
		switch(mode){
		case 2:
			return joinIndexes(toBankAddress(22+offset),29+rank);
		case 3:
			return joinIndexes(toBankAddress(22+layout.mixes.count+offset),29+rank);
		case 4:
			return joinIndexes(toBankAddress(41+offset),29+rank);
		}
		return null;
	}
	
	private String formatPairIndex(final int index){
		switch(mode){
		case 0:
			return joinIndexes(index,offset+layout.inputs.count+layout.auxes.count+1);
		case 1:
			// Modes 1 and 3 count inputs or mixes twice, by shifting left once.
			return joinIndexes(index,offset+(layout.inputs.count<<1)+layout.auxes.count+1);
		case 2:
			return joinIndexes(index,offset+layout.mixes.count+layout.matrices.count+1);
		case 3:
			return joinIndexes(index,offset+(layout.mixes.count<<1)+layout.matrices.count+1);
		case 4:
			return joinIndexes(index,offset+2+1);
		}
		return null;
	}
	
	public static String joinIndexes(final int a,final int b){
		return a+"/"+b;
	}
	
	/**
	 * Each mode adds the counts of the strip kinds before it to 66 plus offset, with an extra 12
	 * from mode 2 on.
	 */
	public final int baseIndex(){
		switch(mode){
		case 0:
			return toBankAddress(66+offset);
		case 1:
			return toBankAddress(66+layout.inputs.count+offset);
		case 2:
			return toBankAddress(66+layout.inputs.count+layout.auxes.count+12+offset);
		case 3:
			return toBankAddress(66+layout.inputs.count+layout.auxes.count+12+layout.mixes.count+offset);
		case 4:
			return toBankAddress(66+layout.inputs.count+layout.auxes.count+12+layout.mixes.count+layout.matrices.count+offset);
		}
		return 0;
	}
	
	/**
	 * Index 0 gives 8 plus rowHeight, which is 15 in mode 0; each later index adds 1 and then 3
	 * per index, so index 2 in mode 0 gives 22.
	 */
	public final int rowStep(final int index){
		int result=0;
		result+=6+rowHeight();
		result+=1;
		result+=1;
		if(index==0)
			return result;
		result+=1;
		return result+index*3;
	}

	public final int rowHeight(){
		switch(mode){
		case 0:
		case 1:
			return 7;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		}
		return 0;
	}
	
	/**
	 * Keeps only the low 8 bits and sets bit 24, so 21 becomes 0x1000015 and 256 wraps to
	 * 0x1000000.
	 */
	private static int toBankAddress(final int index){
		return index&0xff|0x1000000;
	}
	
}
