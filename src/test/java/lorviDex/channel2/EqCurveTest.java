package lorviDex.channel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lorviDex.band.Band;
import lorviDex.band.BandSpec;
import lorviDex.device.Device;
import lorviDex.filter3.FilterBank;
import lorviDex.track.Track;
import lorviDex.x32.OfflineX32Test;

/** The EQ graph's curve of an X32 input channel's parametric band. */
public class EqCurveTest extends OfflineX32Test {
	@Test
	public void peqBandReachesItsGainAtItsFrequency() {
		Track channel = model.channels[0];
		Device device = model.levelSource;
		BandSpec band = channel.sample.specs[1];
		channel.sample.owner.setValue(true, null);
		band.extra.setValue(2, null);
		float frequency = band.lower.getRange().toNormalized(2000);
		band.lower.setValue(frequency, null);
		band.upper.setValue(band.upper.getRange().toNormalized(12), null);
		band.center.setValue(band.center.getRange().toNormalized(2), null);

		// As the EQ view (EqPanel's EqCurveView, resolution 80) computes each band's curve.
		FilterBank bank = new FilterBank(80, device.frequencyRange, device.filterSetup);
		float[] curve = new float[bank.bandCount];
		Band[] bands = channel.slots();
		assertTrue(bands[1].applyScores(bank, curve, 1));

		int centre = 0;
		for (int i = 1; i < bank.bandCount; i++)
			if (Math.abs(bank.weights[i] - frequency) < Math.abs(bank.weights[centre] - frequency))
				centre = i;
		assertEquals(12f, curve[centre], 0.05f);
		// Three decades away the band leaves the curve flat.
		assertEquals(0f, curve[0], 0.1f);
	}
}
