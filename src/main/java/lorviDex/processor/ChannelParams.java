package lorviDex.processor;

import lorviDex.band.BandArray;

/**
 * The 28-band graphic EQ of a channel: one gain per third-octave band, from 31.5 Hz to 16 kHz.
 */
public abstract class ChannelParams extends BandArray {

	/** Centre frequencies of the 28 bands. */
	private static final float[] FREQUENCIES = {31.5f, 40f, 50f, 63f, 80f, 100f, 125f, 160f, 200f,
			250f, 315f, 400f, 500f, 630f, 800f, 1000f, 1250f, 1600f, 2000f, 2500f, 3150f, 4000f,
			5000f, 6300f, 8000f, 10000f, 12500f, 16000f};

	@Override
	public float[] toFloats() {
		return FREQUENCIES.clone();
	}
}
