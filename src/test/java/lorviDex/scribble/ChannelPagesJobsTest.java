package lorviDex.scribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import lorviDex.fields.DelaySlider;
import lorviDex.keyfilter.KeyFilterPanel;
import lorviDex.observable.Value;
import lorviDex.sends.Screens;
import lorviDex.sliders.ArcSlider;
import lorviDex.ui.BaseWidget;
import lorviDex.view.EqCurveView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import start.AppRunner;

/**
 * The channel pages of channel 1, connected to the console stand-in: strip 1's
 * name on home opens the overview (page 8), its tabs the pages; a knob sends its address.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPagesJobsTest {
	private AppRunner app;

	@Before
	public void openChannelOne() throws Exception {
		app = Screens.launcher(10023);
		// Channel 1 takes Local 1-8: 3; its EQ band 2 stands at the middle, apart from the others.
		app.console.set("/ch/01/config/insrc", 3);
		app.console.set("/ch/01/eq/2/f", 0.5f);
		app.console.set("/ch/01/eq/2/g", 0.5f);
		Screens.openChannelOne(app);
	}

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void peqOpensWithTheRtaFollowingChannelOneAndItsKnobsSendTheBand() throws Exception {
		Screens.tab(app, "PEQ");
		assertEquals(11, Screens.page(app));
		assertEquals(0, app.console.get("/-action/setrtasrc"));
		assertTrue(Screens.dragUp(app, Screens.all(app, ArcSlider.class).get(0)).contains("/ch/01/eq/1/f"));
	}

	/** One finger on band 2's handle moves its frequency and gain; a second finger pinches its Q. */
	@Test
	public void aDragOnAPeqHandleSendsFrequencyAndGainAndAPinchTheQ() throws Exception {
		Screens.tab(app, "PEQ");
		EqCurveView curve = null;
		for (BaseWidget w : app.widgets()) if (w instanceof EqCurveView && w.width > 0) curve = (EqCurveView) w;
		float[] handle = handleOfBandTwo(curve);
		int before = app.console.received.size();
		Screens.drag(app, handle[0], handle[1], handle[0] + 120, handle[1] - 60);
		app.frames(2);
		List<String> sent = new ArrayList<>(app.console.received.subList(before, app.console.received.size()));
		assertTrue(sent.toString(), sent.contains("/ch/01/eq/2/f") && sent.contains("/ch/01/eq/2/g"));
		assertFalse(sent.toString(), sent.contains("/ch/01/eq/2/q"));
		// The console takes the positions the handle moved to from the middle of the plot.
		assertEquals(0.5f + 120 / curve.width2, (Float) app.console.get("/ch/01/eq/2/f"), 0.01f);
		assertEquals(0.5f + 60 / curve.height2, (Float) app.console.get("/ch/01/eq/2/g"), 0.01f);

		handle = handleOfBandTwo(curve);
		float x = handle[0], y = handle[1];
		before = app.console.received.size();
		long t = SystemClock.uptimeMillis();
		Screens.touch(app, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		Screens.touch(app, fingers(t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, x - 100));
		for (int i = 1; i <= 5; i++) Screens.touch(app, fingers(t, MotionEvent.ACTION_MOVE, x, y, x - 100 - 30 * i));
		Screens.touch(app, fingers(t, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, x - 250));
		Screens.touch(app, MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
		assertTrue(app.console.received.subList(before, app.console.received.size()).contains("/ch/01/eq/2/q"));
	}

	private static float[] handleOfBandTwo(EqCurveView curve) throws Exception {
		Object band = ((Object[]) Screens.field(Screens.field(curve, "handleSet"), "points"))[1];
		return new float[] { (Float) Screens.field(band, "screenX"), (Float) Screens.field(band, "screenY") };
	}

	/** Two fingers on a row: the first held at x0, the second at x1. */
	private static MotionEvent fingers(long downTime, int action, float x0, float y, float x1) {
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		for (int i = 0; i < 2; i++) ids[i].id = i;
		at[0].x = x0;
		at[0].y = at[1].y = y;
		at[1].x = x1;
		return MotionEvent.obtain(downTime, downTime + 100, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** The overview's gain knob and +48V work the headamp of the input the source names (Local 1-8: 3). */
	@Test
	public void gainAndPhantomWorkTheHeadampOfTheChannelsSource() throws Exception {
		BaseWidget phantom = app.find("+48V");
		Screens.hold(app, phantom);
		assertEquals(1, app.console.get("/headamp/002/phantom"));
		// The gain knob stands above +48V in the overview's left column.
		ArcSlider gain = Screens.all(app, ArcSlider.class).stream().filter(k -> k.x < phantom.x + phantom.width).findFirst().get();
		List<String> sent = Screens.dragUp(app, gain);
		assertTrue(sent.toString(), sent.contains("/headamp/002/gain"));
		assertFalse(sent.toString(), sent.contains("/headamp/003/gain"));
	}

	@Test
	public void dynamicsKnobsAndTheKeyFilterPanelSendTheirAddresses() throws Exception {
		Screens.tab(app, "DYN");
		assertEquals(12, Screens.page(app));
		List<String> sent = new ArrayList<>();
		for (ArcSlider knob : Screens.all(app, ArcSlider.class)) sent.addAll(Screens.dragUp(app, knob));
		assertTrue(sent.toString(), sent.contains("/ch/01/dyn/thr"));
		assertTrue(sent.toString(), sent.contains("/ch/01/dyn/ratio"));
		assertTrue(sent.toString(), sent.contains("/ch/01/dyn/mgain"));
		app.tap(app.find("More"));
		assertNotNull(app.find("Key filter"));
		boolean inPanel = false;
		for (BaseWidget w : app.widgets()) {
			inPanel |= w instanceof KeyFilterPanel;
			if (inPanel && w instanceof ArcSlider && w.enabled) {
				assertTrue(Screens.dragUp(app, w).contains("/ch/01/dyn/filter/f"));
				return;
			}
		}
		throw new AssertionError("no knob in the key filter panel");
	}

	@Test
	public void geqOpensOnChannelOneWithTheRtaFollowingIt() throws Exception {
		// The overview's GEQ zone (6) has no caller, so the page is opened by its id.
		app.engine().switchActivity(app.engine().getActivityAt(40), false);
		app.frames(2);
		assertEquals(40, Screens.page(app));
		assertTrue(app.widgets().stream().anyMatch(w -> w instanceof GeqPanel));
		assertEquals(0, app.console.get("/-action/setrtasrc"));
	}

	@Test
	public void delayTypedInMetersSetsTheTimeSoundTakesThatFar() throws Exception {
		Screens.tab(app, "CONFIG");
		DelaySlider field = Screens.all(app, DelaySlider.class).get(0);
		Screens.hold(app, field);
		for (DelaySlider d : Screens.all(app, DelaySlider.class))
			if ("Distance in m".equals(d.title)) app.tap(d);
		assertTrue(app.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(prompt).getView()).setText("3.43");
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		app.frames(3);
		// The model and the console keep the position; 3.43 m is 10 ms at 343 m/s.
		Value time = (Value) app.engine().getService().mixer.getEngine().getItems().get("/ch/01/delay/time");
		assertEquals(10f, time.getRange().fromNormalized((Float) time.getValue()), 0.1f);
		assertEquals(time.getValue(), app.console.get("/ch/01/delay/time"));
		app.back();
		assertEquals("10.0 ms", AppRunner.text(field));
		app.tap(field);
		assertNotNull(app.find("Delay Delay 10.0 ms"));
	}
}
