package lorviDex.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import lorviDex.console4.AutoMixConsole;
import lorviDex.console4.DefaultConsole;
import lorviDex.console4.RoutingConsole;
import lorviDex.gld.GldDeviceFactory;
import lorviDex.mix.MixCodec;
import lorviDex.module.NetworkEntry;
import lorviDex.x32.X32Device;

/** At connect the firmware string of the console's reply picks the model, or is refused. */
public class FirmwareTest {
	private static Class<?> open(Device device, String firmware) throws Exception {
		return device.open(new NetworkEntry("X32", firmware, null, null), null, false).getClass();
	}

	private static void assertRefused(Device device, String firmware, Class<? extends Exception> expected) throws Exception {
		try {
			open(device, firmware);
			fail(firmware + " was accepted");
		} catch (FirmwareNotSupported | FirmwareUpdateRequired e) {
			assertEquals(firmware, expected, e.getClass());
		}
	}

	@Test
	public void supportedFirmwareOpensTheModelOfItsRelease() throws Exception {
		X32Device x32 = new X32Device();
		assertEquals(RoutingConsole.class, open(x32, "3.11"));
		assertEquals(RoutingConsole.class, open(x32, "3.7.9"));
		// 3.7 is listed by the module before, and 3.7.9 is newer than it
		assertEquals(AutoMixConsole.class, open(x32, "3.7"));
		assertEquals(DefaultConsole.class, open(x32, " 1.15"));
		// the GLD takes two parts of its version, the build number after them is dropped
		assertEquals(MixCodec.class, open(new GldDeviceFactory(), "1.61.4521"));
	}

	@Test
	public void unsupportedFirmwareIsRefused() throws Exception {
		X32Device x32 = new X32Device();
		assertRefused(x32, "4.0", FirmwareNotSupported.class);
		assertRefused(x32, "1.10", FirmwareUpdateRequired.class);
		// not a number: read as 1.0, older than every release
		assertRefused(x32, "V3.11", FirmwareUpdateRequired.class);
		assertRefused(new GldDeviceFactory(), "1.70.100", FirmwareNotSupported.class);
		// "Continue anyway" opens the newest model
		assertEquals(RoutingConsole.class, x32.openByName("X32", null, false).getClass());
	}
}
