package lorviDex.fxscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import lorviDex.codec.Codec;
import lorviDex.compressor.FxParamBinding;
import lorviDex.menu2.MenuItemView;
import lorviDex.mix2.SectionPanel;
import lorviDex.observable.Value;
import lorviDex.panel.Rows;
import lorviDex.panel.SelectList;
import lorviDex.selectlist.ListItem;
import lorviDex.selector.IndexedClickable;
import lorviDex.sends.Screens;
import lorviDex.sliders.ArcSlider;
import lorviDex.sliders.SliderBase;
import lorviDex.text2.Label;
import lorviDex.ui.BaseWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRunner;

/**
 * The FX jobs, connected to the console stand-in: the rack overview (home "FX", page 25),
 * the effect editor (page 26), the effect type of a slot and the FX preset library
 * (page 117).
 */
@RunWith(RobolectricTestRunner.class)
public class FxJobsTest {
	private AppRunner app;

	@Before
	public void openTheRacks() throws Exception {
		app = Screens.launcher(10023);
		// Rack 1 holds a Stereo Delay with its Time at the middle; rack 3 keeps its reverb.
		app.console.set("/fx/1/type", 10);
		app.console.set("/fx/1/par/02", 0.5f);
		Screens.connect(app);
		app.tap(menuItem("FX"));
		app.frames(3);
		assertEquals(25, page());
	}

	@After
	public void stop() {
		app.stop();
	}

	private int page() {
		return app.engine().currentActivity.activityId;
	}

	private BaseWidget menuItem(String label) {
		for (BaseWidget w : app.widgets()) if (w instanceof MenuItemView && label.equals(AppRunner.text(w))) return w;
		throw new AssertionError("no menu item " + label);
	}

	private IndexedClickable rackType(int rack) {
		return Screens.all(app, IndexedClickable.class).get(rack - 1);
	}

	private ArcSlider knob(String title) {
		for (ArcSlider k : Screens.all(app, ArcSlider.class)) if (title.equals(k.valueLabel.getText())) return k;
		throw new AssertionError("no knob " + title);
	}

	/** The value text a knob shows under its arc. */
	private static String shown(SliderBase knob) throws Exception {
		Field text = SliderBase.class.getDeclaredField("valueText");
		text.setAccessible(true);
		return ((Label) text.get(knob)).getText();
	}

	/** A finger moved up over the widget in 100 small moves, as a real drag comes in. */
	private void fingerDragUp(BaseWidget w, float distance) {
		float x = w.x + w.width / 2, y = w.y + w.height / 2;
		long t = SystemClock.uptimeMillis();
		Screens.touch(app, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 100; i++) Screens.touch(app, MotionEvent.obtain(t, t + 5 * i, MotionEvent.ACTION_MOVE, x, y - distance * i / 100, 0));
		Screens.touch(app, MotionEvent.obtain(t, t + 520, MotionEvent.ACTION_UP, x, y - distance, 0));
		app.frames(2);
	}

	/** Another client of the console sets a value; the console passes it on to the app. */
	private void setOnConsole(String address, float value) throws Exception {
		byte[] message = Codec.encodeFloat(address, value);
		Screens.fromOtherClient(app, message);
	}

	/** Each rack shows its effect, a source picked is sent, a tap on a rack opens it. */
	@Test
	public void theOverviewShowsEachRackAndSendsTheSourcePicked() throws Exception {
		assertEquals("Stereo Delay", AppRunner.text(rackType(1)));
		assertEquals("Hall Reverb", AppRunner.text(rackType(3)));
		assertEquals("Dual GEQ", AppRunner.text(rackType(5)));
		app.tap(Screens.find(app, "Insert"));
		Rows.tap(app, Screens.all(app, SelectList.class).get(0), "Bus 03");
		assertTrue(app.runUntil(() -> Integer.valueOf(3).equals(app.console.get("/fx/1/source/l")), 3000));
		assertEquals("Bus 03", AppRunner.text(Screens.all(app, FxParamBinding.class).stream().filter(w -> w.width > 0).findFirst().get()));
		app.tap(rackType(1));
		assertEquals(26, page());
		assertNotNull(knob("Time"));
	}

	/**
	 * A knob shows the console's value in the effect's unit, a drag by finger sends its
	 * /fx/1/par/NN within the range (also on a log and a choice scale), and a value set on the
	 * console shows.
	 */
	@Test
	public void editorKnobsShowAndSendTheirParameterWithinTheRange() throws Exception {
		app.tap(rackType(1));
		assertEquals(26, page());
		assertEquals("1501 ms", shown(knob("Time")));

		fingerDragUp(knob("Lo Cut"), 150);
		Object loCut = app.console.get("/fx/1/par/07");
		assertTrue(String.valueOf(loCut), (Float) loCut > 0.1f && (Float) loCut <= 1f);
		assertEquals(knob("Lo Cut").range.format((Float) loCut), shown(knob("Lo Cut")));
		fingerDragUp(knob("Factor L"), 150);
		assertTrue(String.valueOf(app.console.get("/fx/1/par/04")), (Integer) app.console.get("/fx/1/par/04") > 0);

		// Past the knob's end the Time stops at 1, 3000 ms (not 67.99, "13600 ms").
		fingerDragUp(knob("Time"), 2000);
		assertEquals(1f, app.console.get("/fx/1/par/02"));
		assertEquals("3000 ms", shown(knob("Time")));

		setOnConsole("/fx/1/par/02", 0.25f);
		assertTrue(app.runUntil(() -> {
			try {
				return "751 ms".equals(shown(knob("Time")));
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}, 3000));
	}

	/** Holding a rack's effect lists the types; the one picked is sent and edited. */
	@Test
	public void holdingTheEffectPicksAnotherTypeForTheSlot() throws Exception {
		Screens.hold(app, rackType(3));
		assertNotNull(app.find("Type FX 3"));
		Rows.tap(app, Screens.all(app, SelectList.class).get(0), "Stereo Delay");
		assertTrue(app.runUntil(() -> Integer.valueOf(10).equals(app.console.get("/fx/3/type")), 3000));
		assertEquals("Stereo Delay", AppRunner.text(rackType(3)));
		app.tap(rackType(3));
		assertEquals(26, page());
		assertTrue(app.widgets().stream().anyMatch(w -> w instanceof SectionPanel));
		assertNotNull(knob("Factor L"));
	}

	/** A Tremolo / Panner's Speed shows its hundredths: the slowest is 0.05 Hz, not 0 Hz. */
	@Test
	public void theTremoloSpeedShowsHundredthsOfAHertz() throws Exception {
		Screens.fromOtherClient(app, Codec.encodeInt("/fx/2/type", 19));
		assertTrue(app.runUntil(() -> "Tremolo / Panner".equals(AppRunner.text(rackType(2))), 3000));
		setOnConsole("/fx/2/par/01", 0f);
		app.tap(rackType(2));
		assertEquals("0.05 Hz", shown(knob("Speed")));
	}

	/** A preset saved from rack 2 shows in the library and loads back into rack 2. */
	@Test
	public void aPresetSavedFromARackLoadsBackIntoIt() throws Exception {
		app.console.set("/fx/2/par/01", 0.75f);
		app.tap(menuItem("Presets"));
		assertEquals(117, page());
		app.tap(app.find("Rack 2"));
		ListItem first = Screens.all(app, FxRow.class).get(0);
		app.tap(first);
		app.enterText("Verse Hall");
		assertTrue(app.runUntil(() -> app.rows().contains("1 Verse Hall"), 3000));
		assertEquals(0.75f, app.console.get("/-libs/fx/001/par/01"));

		setOnConsole("/fx/2/par/01", 0.1f);
		Value level = (Value) app.engine().getService().mixer.getEngine().getItems().get("/fx/2/par/01");
		assertTrue(app.runUntil(() -> Float.valueOf(0.1f).equals(level.getValue()), 3000));
		app.tap(first);
		assertNotNull(app.find("Load preset Verse Hall?"));
		app.tap(app.find("Yes"));
		assertTrue(app.runUntil(() -> Float.valueOf(0.75f).equals(level.getValue()), 3000));
		assertEquals(0.75f, app.console.get("/fx/2/par/01"));
	}
}
