package lorviDex.mixmodel;

import lorviDex.mixer.ChannelRegistry;
import lorviDex.track.Window2;

public abstract class StripSetBase extends ChannelRegistry {
	
	public final Window2 mixStrip = new Window2("St Mix");
	public final Window2 fxSendStrip = new Window2("St FX send");
	public final Window2 mainStrip = new Window2("St Main");
	public final Window2 matrixStrip = new Window2("St Matrix");
	public final Window2 groupStrip = new Window2("St Group");
	/** The input, aux and FX return windows of the registry, under the names the strip sets use. */
	public final Window2 inputStrip = inputs;
	public final Window2 auxStrip = auxes;
	public final Window2 fxReturnStrip = fxReturns;

	@Override
	public final int countChannels() {
		// Every strip window is summed here, group and matrix included, so a new Window2 added
		// above must also be added to this sum.
		return super.countChannels()
			+ mixStrip.count
			+ fxSendStrip.count
			+ groupStrip.count
			+ matrixStrip.count
			+ mainStrip.count;
	}

}
