package lorviDex.meters2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import lorviDex.observable.PeakFloatValue;
import lorviDex.x32.OfflineX32Test;

/** Peak hold on the X32 model's meters: held peaks fall by the setting's dB once a second. */
public class PeakHoldTest extends OfflineX32Test {
	@Test
	public void heldPeakFallsByTheSettingButNotBelowTheLevel() {
		// Ticks by hand: the running hold is stopped first.
		model.overlay.stop();
		MeterDetailSampler hold = (MeterDetailSampler) model.overlay;
		PeakFloatValue meter = model.channels[3].mainBus, group = model.groups[1];
		meter.setValue(-5);
		meter.setValue(-12);
		group.setValue(-2);
		group.setValue(-60);
		assertEquals(-5f, meter.maximum, 0f);

		hold.decayChannels(hold.decay);
		assertEquals(-8f, meter.maximum, 0f);
		assertEquals(-5f, group.maximum, 0f);
		hold.decayChannels(hold.decay);
		hold.decayChannels(hold.decay);
		assertEquals(-12f, meter.maximum, 0f);
		assertEquals(-12f, meter.value, 0f);

		hold.fastFall();
		assertEquals(-60f, group.maximum, 0f);
	}

	@Test
	public void runningHoldTicksWithThePeakHoldSetting() throws Exception {
		assertEquals(settings.peakHoldDb, model.overlay.decay);
		PeakFloatValue meter = model.channels[0].mainBus;
		meter.setValue(-5);
		meter.setValue(-40);
		long end = System.currentTimeMillis() + 3000;
		while (meter.maximum == -5f && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertEquals(-5f - settings.peakHoldDb, meter.maximum, 0f);
	}
}
