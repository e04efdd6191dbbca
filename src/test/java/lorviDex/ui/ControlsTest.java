package lorviDex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import lorviDex.mixer10.MixerPanel;
import lorviDex.observable.Value;
import lorviDex.selector.OptionSelector;
import lorviDex.slider2.TickSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRunner;

/**
 * The controls driven through the app's input path (touches on its GL view): the launcher's mix
 * access list and the offline home screen's channel strip fader and mute button.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	private AppRunner app;

	@Before
	public void launch() throws Exception {
		app = new AppRunner(0).prepare().launch(true, null);
		app.tap(app.find("No")); // the free version's prompt at the first launch
	}

	@After
	public void stop() {
		app.stop();
	}

	private <T extends BaseWidget> T first(Class<T> type) {
		for (BaseWidget w : app.widgets()) if (type.isInstance(w)) return type.cast(w);
		return null;
	}

	private void openOffline() throws InterruptedException {
		app.tap(app.find("Offline"));
		assertTrue(app.runUntil(() -> first(TickSlider.class) != null, 5000));
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		app.launcher.graphics.view.dispatchTouchEvent(event);
		event.recycle();
		app.frame();
	}

	@Test
	public void optionListSelectsTheChosenEntry() {
		app.tap(app.find("No restrictions"));
		app.tap(app.find("Bus 3"));
		assertEquals(0, app.engine().world.mixer.widgetStack.size);
		assertEquals(2, first(MixerPanel.class).selectedIndex());
		assertEquals("Bus 3", AppRunner.text(first(OptionSelector.class)));
	}

	@Test
	public void draggingTheFaderMovesItsValueThroughItsRange() throws Exception {
		openOffline();
		TickSlider fader = first(TickSlider.class);
		Value level = fader.item;
		assertEquals("/ch/01/mix/fader", level.getName());
		level.setValue(0.25f, null); // as the console sends it: -30 dB
		// half the fader's length upwards moves half the range: to 0.75, 0 dB
		float x = fader.x + fader.width / 2, y = fader.y + fader.height * 0.75f;
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= 4; i++) touch(MotionEvent.ACTION_MOVE, x, y - fader.height * 0.125f * i);
		touch(MotionEvent.ACTION_UP, x, y - fader.height * 0.5f);
		assertEquals(0.75f, (Float) level.getValue(), 0.005f);
		assertEquals(0f, level.getRange().fromNormalized((Float) level.getValue()), 0.2f);
	}
}
