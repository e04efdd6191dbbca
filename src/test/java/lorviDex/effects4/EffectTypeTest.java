package lorviDex.effects4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lorviDex.channels.Parameter;
import lorviDex.range.ValueRange;
import lorviDex.x32.OfflineX32Test;

/** Effect types picked by number on the X32 model's effect rack, and their parameters' ranges. */
public class EffectTypeTest extends OfflineX32Test {
	@Test
	public void typeNumberGivesTheEffectWithItsParameters() {
		// The type selector lists the slot's types; picking one sets /fx/1/type to its number.
		assertEquals("Stereo Delay", model.automation.createSlot(0, model).names[10]);
		model.automation.slots[0].controller.setValue(10, this);

		Parameter fx = model.automation.slots[0];
		assertTrue(fx instanceof StereoDelay);
		assertEquals(10, fx.rank);
		assertEquals(12, fx.options.length);
		assertEquals("Time", fx.options[1].control.getTitle());
		// Each /fx/1/par/NN control now shows its parameter; choices are sent as whole numbers.
		assertEquals("/fx/1/par/02", fx.probes[1].getName());
		assertSame(fx.options[1].control, fx.probes[1].getRange());
		assertFalse(fx.probes[1].deferred);
		assertTrue(fx.probes[2].deferred);

		// The new effect listens to the type now: the next pick replaces it in turn.
		fx.controller.setValue(0, this);
		assertTrue(model.automation.slots[0] instanceof HallReverb);
	}

	@Test
	public void slotsFromFiveOnPickFromTheShortList() {
		assertEquals(34, model.automation.createSlot(4, model).names.length);
		model.automation.slots[4].controller.setValue(10, this);
		assertTrue(model.automation.slots[4] instanceof WaveDesigner);
	}

	@Test
	public void typeOutsideTheListKeepsTheEffect() {
		Parameter before = model.automation.slots[0];
		before.controller.setValue(61, this);
		assertSame(before, model.automation.slots[0]);
	}

	@Test
	public void parameterMapsControlValueToTextBothWays() {
		Parameter hall = model.automation.slots[0];
		// Pre Del: 0..200 ms, even.
		ValueRange time = hall.probes[0].getRange();
		assertEquals("100 ms", time.format(0.5f));
		assertEquals("200 ms", time.format(1f));
		assertEquals(0.25f, time.toNormalized(50), 1e-6f);
		// Level: -12..12 dB, 0 dB in the middle, where the control starts and resets.
		ValueRange level = hall.probes[5].getRange();
		assertEquals("0.0 dB", level.format(0.5f));
		assertEquals("-6.0 dB", level.format(0.25f));
		assertEquals(0.5f, level.getDefault(), 0f);
		// Hi Cut: 200..20000 Hz on a log scale, 2 kHz in the middle.
		ValueRange hiCut = hall.probes[7].getRange();
		assertEquals("2000 Hz", hiCut.format(0.5f));
		assertEquals("20000 Hz", hiCut.format(1f));
		assertEquals(0.5f, hiCut.toNormalized(2000), 1e-5f);
		// A log range snaps to its own steps, so a slider on it keeps the position it is moved to.
		assertEquals(0.5f, hall.probes[8].getRange().quantize(0.5f), 1e-6f);
	}
}
