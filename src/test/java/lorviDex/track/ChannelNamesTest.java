package lorviDex.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.codec.Codec;
import lorviDex.control.MenuItem;
import lorviDex.control2.FixedChannel;
import lorviDex.observable.Value;
import lorviDex.sends.Screens;
import start.AppRunner;

/**
 * Buttons and lists that name the console's buses and channels (Track.toString): a name set on
 * the console shows, an empty one shows the default ("Bus 01", "CH 01"). The stand-in starts with
 * no names set, as a console does.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelNamesTest {
	private AppRunner app;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	/** Another client of the console names a bus or channel; the console passes the name on. */
	public static void nameOnConsole(AppRunner app, String address, String name) throws Exception {
		byte[] named = Codec.encodeStringPair(address, name);
		Screens.fromOtherClient(app, named);
		Value value = (Value) app.engine().getService().mixer.getEngine().getItems().get(address);
		assertTrue(address + " named", app.runUntil(() -> name.equals(value.getValue()), 3000));
	}

	/** Connects, names bus 2 and channel 1 on the console and opens the menu route. */
	private void connectAndOpen(String... route) throws Exception {
		app = Screens.launcher(10023);
		Screens.tap(app, Screens.find(app, "Connect"));
		assertTrue("home", app.runUntil(() -> app.engine().currentActivity.activityId == 6, 60000));
		nameOnConsole(app, "/bus/02/config/name", "Drums");
		nameOnConsole(app, "/ch/01/config/name", "Kick");
		app.frames(5);
		for (String step : route) tap(step);
	}

	private void tap(String text) {
		assertNotNull("no '" + text + "' on screen", app.find(text));
		app.tap(app.find(text));
		app.frames(5);
	}

	private void assertShown(String... texts) {
		for (String text : texts) assertNotNull("no '" + text + "' on screen", app.find(text));
	}

	@Test
	public void sendsOnFaderTargetListNamesTheMixes() throws Exception {
		connectAndOpen("Bus 01");
		assertShown("Sends on Fader - Target Mix", "Drums", "Bus 16", "Mtx 06");
	}

	@Test
	public void talkbackDestinationsNameTheirBuses() throws Exception {
		connectAndOpen("...", "Console", "TALKBACK");
		assertEquals(121, app.engine().currentActivity.activityId);
		assertShown("Bus 01", "Drums", "Bus 16", "LR", "Mono");
	}

	@Test
	public void oscillatorDestinationListNamesEveryTarget() throws Exception {
		connectAndOpen("...", "Console", "OSCILLATOR", "Bus 01");
		assertEquals(122, app.engine().currentActivity.activityId);
		assertShown("Drums", "Bus 16", "LR L", "LR LR", "Mono", "Mtx 06");
	}

	@Test
	public void securityLocksBusesByName() throws Exception {
		connectAndOpen("Setup", "Security");
		assertEquals(103, app.engine().currentActivity.activityId);
		assertShown("Locked busses", "Bus 01", "Drums", "Mtx 06", "Mono");
	}

	@Test
	public void fixedChannelChooserOfAnActionNamesTheChannels() throws Exception {
		// The action editor sits behind the pro-only Layouts entry: the chooser is built from the
		// connected session as the editor builds it.
		connectAndOpen();
		FixedChannel action = (FixedChannel) app.engine().getService().getDisplayFormat().create("fixedCH");
		MenuItem channels = (MenuItem) action.buildMenu().children.get(0);
		assertEquals("Kick", ((MenuItem) channels.children.get(0)).name);
		assertEquals("CH 02", ((MenuItem) channels.children.get(1)).name);
	}
}
