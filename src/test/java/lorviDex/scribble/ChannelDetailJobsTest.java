package lorviDex.scribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import lorviDex.compressor.BindingListener;
import lorviDex.menu2.MenuItemView;
import lorviDex.panels.TextPanel;
import lorviDex.sends.Screens;
import lorviDex.slider2.SliderView;
import lorviDex.slider2.TickSlider;
import lorviDex.sliders.ArcSlider;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.BaseWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;

/**
 * Channel 1's gate, GEQ and sends pages and its insert effect, connected to
 * the console stand-in: strip 1's name on home opens the overview (page 8), its tabs the pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelDetailJobsTest {
	private AppRunner app;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	private void connectAndOpenChannelOne() throws Exception {
		app = Screens.launcher(10023);
		Screens.openChannelOne(app);
	}

	/** Taps the entry of the top menu bar (a button elsewhere may show the same text). */
	private void menu(String label) {
		for (BaseWidget w : app.widgets())
			if (w instanceof MenuItemView && label.equals(AppRunner.text(w))) {
				app.tap(w);
				app.frames(2);
				return;
			}
		throw new AssertionError("no menu entry " + label);
	}

	private void tap(String text) {
		BaseWidget w = app.find(text);
		assertNotNull("no '" + text + "' on screen", w);
		app.tap(w);
		app.frames(2);
	}

	private List<String> sentSince(int before) {
		return new ArrayList<>(app.console.received.subList(before, app.console.received.size()));
	}

	/** On the config page: Insert on, its source FX 5's left side, where the console keeps a Dual GEQ. */
	private void insertFxFiveOnChannelOne() throws Exception {
		Screens.tab(app, "CONFIG");
		assertEquals(9, Screens.page(app));
		tap("Insert");
		assertEquals(1, app.console.get("/ch/01/insert/on"));
		// The insert's source selector is the last one showing "OFF" (the input source is the first).
		tap("OFF");
		tap("FX5L: Dual GEQ");
		assertEquals(9, app.console.get("/ch/01/insert/sel"));
	}

	private void openGeq() {
		// No overview zone or menu leads to the GEQ page (zone 6 has no caller): it is opened by its id.
		app.engine().switchActivity(app.engine().getActivityAt(40), false);
		app.frames(2);
		assertEquals(40, Screens.page(app));
	}

	@Test
	public void gateKnobsSendTheirAddresses() throws Exception {
		connectAndOpenChannelOne();
		Screens.tab(app, "GATE");
		assertEquals(10, Screens.page(app));
		List<String> sent = new ArrayList<>();
		for (ArcSlider knob : Screens.all(app, ArcSlider.class)) sent.addAll(Screens.dragUp(app, knob));
		for (String p : new String[] { "thr", "range", "attack", "hold", "release", "filter/f" })
			assertTrue(p + " in " + sent, sent.contains("/ch/01/gate/" + p));
		float thr = (Float) app.console.get("/ch/01/gate/thr");
		assertTrue(thr > 0f && thr <= 1f);
	}

	@Test
	public void geqOfAnInsertedGraphicEqSendsItsBandAndResetsTheBandsToZeroDb() throws Exception {
		connectAndOpenChannelOne();
		insertFxFiveOnChannelOne();
		openGeq();
		SliderView band = Screens.all(app, SliderView.class).get(0);
		assertTrue(Screens.dragUp(app, band).contains("/fx/5/par/01"));
		float gain = (Float) app.console.get("/fx/5/par/01");
		assertTrue(gain > 0f && gain <= 1f);
		float x = band.x + band.width / 2, y = band.y + band.height / 2;
		Screens.drag(app, x, y, x, y + 400);
		app.frames(2);
		assertEquals(0f, app.console.get("/fx/5/par/01"));
		menu("Reset");
		tap("Yes");
		// 0 dB is the middle of the band's -15..15 dB.
		for (int i = 1; i <= 32; i++) assertEquals(0.5f, app.console.get(String.format("/fx/5/par/%02d", i)));
	}

	/** A GEQ page with no bands keeps its band sliders unbound: dragging one sends nothing and does not throw. */
	@Test
	public void aGeqPageWithoutBandsTakesADragWithoutSending() throws Exception {
		connectAndOpenChannelOne();
		openGeq();
		List<String> sent = Screens.dragUp(app, Screens.all(app, SliderView.class).get(0));
		assertFalse(sent.toString(), sent.stream().anyMatch(a -> a.startsWith("/fx/")));
	}

	@Test
	public void sendsPageWithMixCopyGateAndSignalTaps() throws Exception {
		connectAndOpenChannelOne();
		Screens.tab(app, "SENDS");
		assertEquals(13, Screens.page(app));
		assertTrue(Screens.dragUp(app, Screens.all(app, TickSlider.class).get(0)).contains("/ch/01/mix/01/level"));
		menu("1-8");
		assertTrue(Screens.dragUp(app, Screens.all(app, TickSlider.class).get(0)).contains("/ch/01/mix/09/level"));

		menu("Setup");
		tap("Mix copy");
		tap("Copy");
		assertEquals("Only available in pro version", ShadowToast.getTextOfLatestToast());
		app.back();

		menu("Setup");
		tap("Signal taps");
		// Each row names its pair of buses, by default name while they are unnamed.
		assertNotNull(app.find("Bus 01/Bus 02"));
		BaseWidget tapOfBusOne = Screens.all(app, lorviDex.selector.OptionSelector.class).get(0);
		app.tap(tapOfBusOne);
		tap("Post Fader");
		int before = app.console.received.size();
		for (BaseWidget w : app.widgets()) if ("Apply".equals(AppRunner.text(w))) { app.tap(w); break; }
		assertTrue(app.runUntil(() -> Integer.valueOf(4).equals(app.console.get("/fxrtn/08/mix/01/type"))
				&& Screens.all(app, TextPanel.class).isEmpty(), 10000));
		assertEquals(4, app.console.get("/ch/01/mix/01/type"));
		assertEquals(4, app.console.get("/auxin/08/mix/01/type"));
		// The buses' and mains' first sends go to matrix 1: they keep their taps.
		List<String> sent = sentSince(before);
		assertFalse(sent.toString(), sent.contains("/bus/01/mix/01/type") || sent.contains("/main/st/mix/01/type"));
	}

	@Test
	public void insertSetOnTheConfigPageShowsInTheFxRackAndItsToggleIgnoresTapsOnceRemoved() throws Exception {
		connectAndOpenChannelOne();
		insertFxFiveOnChannelOne();
		menu("Home");
		menu("FX");
		assertEquals(25, Screens.page(app));
		BindingListener fiveLeft = Screens.all(app, BindingListener.class).get(0);
		assertEquals("CH 01", AppRunner.text(fiveLeft));
		ToggleButton insert = null;
		for (ToggleButton t : Screens.all(app, ToggleButton.class)) if (insert == null && "Insert".equals(AppRunner.text(t))) insert = t;
		app.tap(insert);
		assertEquals(0, app.console.get("/ch/01/insert/on"));
		app.tap(fiveLeft);
		tap("OFF");
		assertEquals(0, app.console.get("/ch/01/insert/sel"));
		assertFalse(insert.enabled);
		int before = app.console.received.size();
		app.tap(insert);
		assertFalse(sentSince(before).contains("/ch/01/insert/on"));
	}

	/** Config stepped on to aux in 1, which has no insert, and back to channel 1: its Insert toggle works again. */
	@Test
	public void configSteppedPastATrackWithoutInsertAndBackTurnsChannelOnesInsertOn() throws Exception {
		connectAndOpenChannelOne();
		Screens.tab(app, "CONFIG");
		// The 32 input channels come first, then the aux ins.
		for (int i = 0; i < 32; i++) menu("Next");
		assertEquals("AuxIn 01", ((LayerView) app.engine().currentActivity).layer.toString());
		assertFalse(app.find("Insert").enabled);
		for (int i = 0; i < 32; i++) menu("Previous");
		tap("Insert");
		assertEquals(1, app.console.get("/ch/01/insert/on"));
	}
}
