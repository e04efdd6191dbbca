package lorviDex.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.controls.AbstractControl;
import lorviDex.layout2.LayoutPage;
import lorviDex.observable.Value;
import lorviDex.panel.ListItem;
import lorviDex.scene3.ResizableBox;
import lorviDex.sends.Screens;
import lorviDex.slider2.TickSlider;
import lorviDex.ui.BaseWidget;
import start.AppRunner;

/**
 * Custom layouts behind the free version's gate (Setup › Layouts answers "Only available in pro
 * version"; the layout list, page 31, is opened by its id): the first layout made is played on
 * the mixer home screen, and an action opened for editing keeps its parameter.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomLayoutTest {

	private static int activity(AppRunner app) {
		return app.engine().currentActivity.activityId;
	}

	private static void tap(AppRunner app, String text) {
		Screens.tap(app, Screens.find(app, text));
	}

	/** Offline, past the gate to the layout list, where New makes a layout and opens its editor. */
	private static AppRunner newLayout() throws Exception {
		AppRunner app = Screens.launcher(0);
		tap(app, "Offline");
		Screens.awaitHome(app);
		tap(app, "Setup");
		tap(app, "Layouts");
		assertEquals(6, activity(app));
		app.engine().switchActivity(app.engine().getActivityAt(31), false);
		tap(app, "New");
		app.enterText("Band");
		assertEquals(32, activity(app));
		return app;
	}

	@Test
	public void theFirstLayoutIsPlayedOnTheHomeScreen() throws Exception {
		AppRunner app = newLayout();
		try {
			app.back();
			app.back();
			assertEquals(6, activity(app));
			assertFalse(Screens.all(app, LayoutViewPanel.class).isEmpty());
			Value fader = (Value) app.engine().getService().mixer.getEngine().getItems().get("/ch/01/mix/fader");
			Object before = fader.getValue();
			BaseWidget slider = Screens.all(app, TickSlider.class).get(0);
			float x = slider.x + slider.width / 2;
			Screens.drag(app, x, slider.y + slider.height - 5, x, slider.y + 5);
			assertNotEquals(before, fader.getValue());
		} finally {
			app.stop();
		}
	}

	private static String path(AbstractControl control) {
		return control.getActions().first().toConfig().get("path", (String) null);
	}

	@Test
	public void anActionOpenedForEditingKeepsItsParameter() throws Exception {
		AppRunner app = newLayout();
		try {
			tap(app, "Add");
			tap(app, "Slider");
			LayoutPage layout = app.engine().getService().config.getLayout(0);
			AbstractControl slider = layout.get(layout.size() - 1);
			List<ResizableBox> boxes = Screens.all(app, ResizableBox.class);
			Screens.tap(app, boxes.get(boxes.size() - 1));
			tap(app, "Edit");
			tap(app, "Add Action");
			// The first row of each list shows as chosen; a tap on it picks it.
			tap(app, "1 Freq");
			app.back();
			assertEquals(33, activity(app));
			assertEquals("peqF/0", path(slider));
			ListItem row = Screens.all(app, ListItem.class).get(0);
			Screens.tap(app, row);
			tap(app, "Fader");
			app.back();
			assertEquals("fader", path(slider));
			Screens.tap(app, row);
			assertEquals(34, activity(app));
			app.back();
			assertEquals("fader", path(slider));
		} finally {
			app.stop();
		}
	}
}
