package lorviDex.units;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import lorviDex.parameters.DelayParameter;

/** Delay shown as distance: a distance is the time sound takes to travel it, at 343 m/s. */
public class DistanceRangeTest {

	@Test
	public void metersAndFeetStandForTheTimeSoundTakes() {
		DelayParameter delay = new DelayParameter();
		float tenMs = delay.toPosition(10f);
		MeterRange meters = new MeterRange(delay);
		FeetRange feet = new FeetRange(delay);
		assertEquals(tenMs, meters.toPosition(3.43f), 1e-5f);
		assertEquals(tenMs, feet.toPosition(11.25f), 1e-5f);
		assertEquals(3.43f, meters.toValue(tenMs), 1e-3f);
		assertEquals("11.25 ft", feet.format(tenMs));
	}
}
