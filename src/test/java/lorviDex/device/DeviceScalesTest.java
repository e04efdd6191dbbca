package lorviDex.device;

import static org.junit.Assert.assertEquals;

import lorviDex.curve.ParamCurveSet;
import lorviDex.dynamics.DynamicsParams;
import lorviDex.param.ModuleParameters;
import lorviDex.parameters.AltParameterFactory;
import lorviDex.range.ValueRange;

import org.junit.Test;

/**
 * Each family's ranges, as a console model takes them from its Device, map their end points and a
 * middle value from position to value and back (value laws: notes/protocol.md).
 */
public class DeviceScalesTest {

	/** position -> value and value -> position, through the names the app's callers use. */
	private static void maps(ValueRange range, float position, float value, float delta) {
		assertEquals(range.getClass().getSimpleName() + " value at " + position, value, range.fromNormalized(position), delta);
		assertEquals(range.getClass().getSimpleName() + " position of " + value, position, range.toNormalized(value), 1e-4f);
	}

	private static void raw(ValueRange range, float position, float raw) {
		assertEquals(raw, range.toRaw(position), 0.5f);
		assertEquals(position, range.fromRaw(raw), 1e-4f);
	}

	@Test
	public void x32RangesMapEndsAndMiddleBothWays() {
		Device x32 = new AltParameterFactory();
		// fader: -90..+10 dB in four pieces, 0.75 is 0 dB
		maps(x32.level, 0f, -90f, 1e-3f);
		maps(x32.level, 0.0625f, -60f, 1e-3f);
		maps(x32.level, 0.25f, -30f, 1e-3f);
		maps(x32.level, 0.5f, -10f, 1e-3f);
		maps(x32.level, 0.75f, 0f, 1e-3f);
		maps(x32.level, 1f, 10f, 1e-3f);
		assertEquals("-\u221e", x32.level.format(0f));
		// pan: 0.5 is the centre
		maps(x32.panRange, 0f, -100f, 1e-3f);
		maps(x32.panRange, 0.5f, 0f, 1e-3f);
		maps(x32.panRange, 1f, 100f, 1e-3f);
		// frequency: 20 Hz..20 kHz over three decades
		maps(x32.filterFrequency, 0f, 20f, 1e-2f);
		maps(x32.filterFrequency, 1f / 3f, 200f, 0.1f);
		maps(x32.filterFrequency, 1f, 20000f, 1f);
		// time: attack linear 0..120 ms, release log 5..4000 ms
		maps(x32.attack, 0f, 0f, 1e-3f);
		maps(x32.attack, 0.5f, 60f, 1e-3f);
		maps(x32.attack, 1f, 120f, 1e-3f);
		maps(x32.release, 0f, 5f, 1e-3f);
		maps(x32.release, 0.5f, 141.42f, 0.05f);
		maps(x32.release, 1f, 4000f, 0.5f);
		// ratio: a table of twelve entries, the console takes the index
		maps(x32.ratio, 0f, 1.1f, 1e-6f);
		maps(x32.ratio, 6f / 11f, 4f, 1e-6f);
		maps(x32.ratio, 1f, 100f, 1e-6f);
		raw(x32.ratio, 6f / 11f, 6f);
		// threshold -80..0 dB
		maps(x32.threshold, 0f, -80f, 1e-3f);
		maps(x32.threshold, 0.5f, -40f, 1e-3f);
		maps(x32.threshold, 1f, 0f, 1e-3f);
	}

	@Test
	public void otherFamiliesMapPositionsAndRawNumbers() {
		Device qu = new ParamCurveSet();
		maps(qu.level, 0.75f, 0f, 1e-3f);
		maps(qu.panRange, 0.5f, 0f, 1e-3f);
		raw(qu.panRange, 0f, 0f);
		raw(qu.panRange, 0.5f, 37f);
		raw(qu.panRange, 1f, 74f);
		maps(qu.attack, 0f, 0.3f, 1e-4f);
		maps(qu.attack, 1f / 3f, 3f, 1e-3f);
		maps(qu.attack, 1f, 300f, 0.05f);

		Device gld = new DynamicsParams();
		maps(gld.attack, 0f, 0.03f, 1e-5f);
		maps(gld.attack, 0.5f, 3f, 1e-3f);
		maps(gld.attack, 1f, 300f, 0.05f);
		raw(gld.ratio, 0.5f, 5184f);
		maps(gld.ratio, 0f, 1f, 1e-6f);
		maps(gld.ratio, 1f, 1000f, 1e-6f);

		Device module = new ModuleParameters();
		maps(module.level, 0f, -138f, 1e-3f);
		maps(module.level, 0.5f, -10f, 1e-3f);
		maps(module.level, 1f, 10f, 1e-3f);
		maps(module.panRange, 0.5f, 0f, 1e-3f);
		maps(module.filterFrequency, 0f, 22f, 1e-2f);
		maps(module.filterFrequency, 1f, 20000f, 1f);
	}
}
