package lorviDex.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import lorviDex.menu2.MenuItemView;
import lorviDex.selector.OptionSelector;
import lorviDex.sends.Screens;
import lorviDex.tabs.TabButton;
import lorviDex.tabs.TabHeader;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.BaseWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;

/**
 * The pro pages of the home menu's "...", connected to the console stand-in: the Dashboard
 * (page 38) and Feedback detection (page 39). Each menu entry still answers "Only available in
 * pro version"; the test then opens the page by its id, as tests begin behind the gate.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
	private AppRunner app;

	@Before
	public void connect() throws Exception {
		app = Screens.launcher(10023);
		app.console.set("/ch/01/config/name", "Kick");
		app.console.set("/ch/01/mix/fader", 0.75f);
		// Channel 1 has the GEQ of FX 5 (R side) inserted, its bands flat at 0 dB.
		app.console.set("/ch/01/insert/on", 1);
		app.console.set("/ch/01/insert/sel", 10);
		for (int band = 1; band <= 64; band++) app.console.set(String.format("/fx/5/par/%02d", band), 0.5f);
		Screens.connect(app);
	}

	@After
	public void stop() {
		app.stop();
	}

	private int page() {
		return app.engine().currentActivity.activityId;
	}

	/** Picks the entry of the home menu's "..." and checks that it is still a pro entry. */
	private void proEntryThenPage(String entry, int id) {
		for (BaseWidget w : app.widgets()) if (w instanceof MenuItemView && "...".equals(AppRunner.text(w))) app.tap(w);
		app.tap(app.find(entry));
		assertEquals("Only available in pro version", ShadowToast.getTextOfLatestToast());
		assertEquals(6, page());
		app.engine().switchActivity(app.engine().getActivityAt(id), false);
		app.frames(3);
		assertEquals(id, page());
	}

	/** Each channel's name and fader level in dB; a tap on a channel opens its page. */
	@Test
	public void dashboardShowsEachChannelsNameAndFaderLevel() {
		proEntryThenPage("Dashboard", 38);
		assertEquals("Kick", AppRunner.text(app.find("Kick")));
		List<TabHeader> strips = Screens.all(app, TabHeader.class);
		assertEquals(80, strips.size());
		// The console keeps fader positions: 0.75 is 0 dB, 0 is -oo.
		assertEquals("0.0", strips.get(0).progressBar.getText());
		assertEquals("-\u221e", strips.get(1).progressBar.getText());
		app.tap(Screens.all(app, TabButton.class).get(0));
		assertEquals(8, page());
	}

	/**
	 * With Auto EQ on and the default sensitivity, the console's sweeping RTA leaves the GEQ
	 * inserted on the target channel alone, while a steady tone cuts its own band.
	 */
	@Test
	public void autoEqLeavesTheSweepAloneAndCutsASteadyTonesBand() throws Exception {
		proEntryThenPage("Fbk Detection", 39);
		// The target is channel 1, as the settings keep it.
		assertEquals("Kick", AppRunner.text(Screens.all(app, OptionSelector.class).stream()
				.filter(w -> w.getClass() == OptionSelector.class).findFirst().get()));
		ToggleButton autoEq = (ToggleButton) app.find("Auto EQ");
		assertTrue(autoEq.enabled);
		app.tap(autoEq);
		assertEquals(Boolean.TRUE, autoEq.getCheckedSource().getValue());
		app.runUntil(() -> false, 3000);
		assertEquals(List.of(), lowered());
		// RTA band 60 (1.26 kHz) held over the sweep: the GEQ's 1.25 kHz band (R side, 33 + 18).
		app.console.toneBand = 60;
		assertTrue(app.runUntil(() -> !lowered().isEmpty(), 20000));
		assertEquals(List.of("/fx/5/par/51"), lowered());
	}

	/** The GEQ bands the console holds below 0 dB. */
	private List<String> lowered() {
		List<String> bands = new java.util.ArrayList<>();
		for (int band = 1; band <= 64; band++) {
			String address = String.format("/fx/5/par/%02d", band);
			if ((Float) app.console.get(address) < 0.5f) bands.add(address);
		}
		return bands;
	}
}
