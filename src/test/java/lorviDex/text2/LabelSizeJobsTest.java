package lorviDex.text2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import lorviDex.menu2.MenuItemView;
import lorviDex.sends.Screens;
import lorviDex.toggle.ChoiceWidget;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.Container;
import start.AppRunner;

/**
 * A label that no layout gives a size keeps the widgets' preferred size, not its text padding: the
 * Copy Mix dialog of the sends page (Setup › Mix copy) shows "Source" and "Destination" on
 * one line inside their boxes.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelSizeJobsTest {
	private AppRunner app;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	private void tapIn(Iterable<?> widgets, Class<?> type, String text) {
		for (Object w : widgets)
			if (type.isInstance(w) && text.equals(AppRunner.text((BaseWidget) w))) {
				app.tap((BaseWidget) w);
				app.frames(2);
				return;
			}
		throw new AssertionError("no " + text);
	}

	@Test
	public void copyMixLabelsShowTheirText() throws Exception {
		app = Screens.launcher(10023);
		app.tap(app.find("Connect"));
		assertTrue(app.runUntil(() -> app.engine().currentActivity.activityId == 6, 60000));
		app.frames(3);
		// Strip 1's name opens the overview; its SENDS tab (in the tab strip) the sends page.
		app.tap(Screens.all(app, ChoiceWidget.class).get(0));
		for (BaseWidget strip : app.widgets())
			if (strip.getClass().getSimpleName().equals("StripPanel2")) {
				java.lang.reflect.Field group = strip.getClass().getDeclaredField("group");
				group.setAccessible(true);
				tapIn(((Container) group.get(strip)).children, BaseWidget.class, "SENDS");
			}
		assertEquals(13, app.engine().currentActivity.activityId);
		tapIn(app.widgets(), MenuItemView.class, "Setup");
		app.tap(app.find("Mix copy"));
		app.frames(2);
		for (String text : new String[] { "Source", "Destination" }) {
			Label label = (Label) app.find(text);
			GlyphLayout line = new GlyphLayout(label.font, text);
			assertTrue(text + " " + label.width + "x" + label.height,
					label.width >= line.width && label.height >= label.font.getLineHeight());
		}
	}
}
