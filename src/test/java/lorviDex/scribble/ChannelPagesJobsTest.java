package lorviDex.scribble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import lorviDex.fields.DelaySlider;
import lorviDex.keyfilter.KeyFilterPanel;
import lorviDex.observable.Value;
import lorviDex.sends.Screens;
import lorviDex.sliders.ArcSlider;
import lorviDex.toggle.ChoiceWidget;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.Container;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import start.AppRunner;

/**
 * The channel pages of channel 1 (J28, J30-J32), connected to the console stand-in: strip 1's
 * name on home opens the overview (page 8), its tabs the pages; a knob sends its address.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPagesJobsTest {
	private AppRunner app;

	@Before
	public void openChannelOne() throws Exception {
		app = Screens.launcher(10023);
		app.tap(app.find("Connect"));
		assertTrue("home", app.runUntil(() -> page() == 6, 60000));
		app.frames(3);
		app.tap(Screens.all(app, ChoiceWidget.class).get(0));
		assertEquals(8, page());
	}

	@After
	public void stop() {
		app.stop();
	}

	private int page() {
		return app.engine().currentActivity.activityId;
	}

	/** Taps the page tab with the label; the tabs stand in the overview's tab strip. */
	private void tab(String label) throws Exception {
		for (BaseWidget strip : app.widgets()) {
			if (!strip.getClass().getSimpleName().equals("StripPanel2")) continue;
			java.lang.reflect.Field group = strip.getClass().getDeclaredField("group");
			group.setAccessible(true);
			for (Object tab : ((Container) group.get(strip)).children)
				if (label.equals(AppRunner.text((BaseWidget) tab))) app.tap((BaseWidget) tab);
		}
	}

	/** Drags the widget's centre upwards; returns the addresses the console received meanwhile. */
	private List<String> dragUp(BaseWidget w) {
		int before = app.console.received.size();
		float x = w.x + w.width / 2, y = w.y + w.height / 2;
		Screens.drag(app, x, y, x, y - 60);
		app.frames(2);
		return new ArrayList<>(app.console.received.subList(before, app.console.received.size()));
	}

	@Test
	public void peqOpensWithTheRtaFollowingChannelOneAndItsKnobsSendTheBand() throws Exception {
		tab("PEQ");
		assertEquals(11, page());
		assertEquals(0, app.console.get("/-action/setrtasrc"));
		assertTrue(dragUp(Screens.all(app, ArcSlider.class).get(0)).contains("/ch/01/eq/1/f"));
	}

	@Test
	public void dynamicsKnobsAndTheKeyFilterPanelSendTheirAddresses() throws Exception {
		tab("DYN");
		assertEquals(12, page());
		List<String> sent = new ArrayList<>();
		for (ArcSlider knob : Screens.all(app, ArcSlider.class)) sent.addAll(dragUp(knob));
		assertTrue(sent.toString(), sent.contains("/ch/01/dyn/thr"));
		assertTrue(sent.toString(), sent.contains("/ch/01/dyn/ratio"));
		assertTrue(sent.toString(), sent.contains("/ch/01/dyn/mgain"));
		app.tap(app.find("More"));
		assertNotNull(app.find("Key filter"));
		boolean inPanel = false;
		for (BaseWidget w : app.widgets()) {
			inPanel |= w instanceof KeyFilterPanel;
			if (inPanel && w instanceof ArcSlider && w.enabled) {
				assertTrue(dragUp(w).contains("/ch/01/dyn/filter/f"));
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
		assertEquals(40, page());
		assertTrue(app.widgets().stream().anyMatch(w -> w instanceof GeqPanel));
		assertEquals(0, app.console.get("/-action/setrtasrc"));
	}

	@Test
	public void delayTypedInMetersSetsTheTimeSoundTakesThatFar() throws Exception {
		tab("CONFIG");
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
		Value time = (Value) app.engine().getService2().mixer.getEngine().getItems().get("/ch/01/delay/time");
		assertEquals(10f, time.getRange().fromNormalized((Float) time.getValue()), 0.1f);
		assertEquals(time.getValue(), app.console.get("/ch/01/delay/time"));
		app.back();
		assertEquals("10.0 ms", AppRunner.text(field));
		app.tap(field);
		assertNotNull(app.find("Delay Delay 10.0 ms"));
	}
}
