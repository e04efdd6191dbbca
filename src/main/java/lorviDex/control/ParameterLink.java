package lorviDex.control;

import lorviDex.band.BandArray;
import lorviDex.channels.Parameter;
import lorviDex.observable.Value;

/**
 * The 32 gain controls of one side of a graphic EQ effect, shown as the bands of the channel it is
 * inserted on.
 */
public final class ParameterLink extends BandArray {

	/** Centre frequencies of the 31 graphic EQ bands; the 32nd control has none. */
	private static final float[] FREQUENCIES = {20f, 25f, 31.5f, 40f, 50f, 63f, 80f, 100f, 125f,
			160f, 200f, 250f, 315f, 400f, 500f, 630f, 800f, 1000f, 1250f, 1600f, 2000f, 2500f, 3150f,
			4000f, 5000f, 6300f, 8000f, 10000f, 12500f, 16000f, 20000f};

	/**
	 * secondSide picks controls 32 to 63, the right side of a dual graphic EQ, instead of 0 to 31.
	 */
	public ParameterLink(Parameter effect, boolean secondSide) {
		int start = secondSide ? 32 : 0;
		items = new Value[32];
		for (int i = 0; i < items.length; i++)
			items[i] = effect.probes[start + i];
	}

	@Override
	public float[] toFloats() {
		return FREQUENCIES.clone();
	}
}
