package lorviDex.copy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.mix3.PastePanel;
import lorviDex.sends.Screens;
import lorviDex.toggle.ChoiceWidget;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.BaseWidget;
import start.AppRunner;

/** The paste panel's section toggles all show on the screen and a tap picks or drops a section. */
@RunWith(RobolectricTestRunner.class)
public class CopySectionsTest {

	@Test
	public void everySectionToggleIsOnScreenAndSendsCanBeTapped() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			Screens.connect(app);
			Screens.tap(app, Screens.all(app, ChoiceWidget.class).get(0));
			Screens.tap(app, app.find("Utility"));
			Screens.tap(app, app.find("Copy"));
			Screens.tap(app, app.find("Next"));
			Screens.tap(app, app.find("Utility"));
			Screens.tap(app, app.find("Paste"));
			PastePanel panel = Screens.all(app, PastePanel.class).get(0);
			int toggles = 0;
			for (BaseWidget w : panel.children) {
				if (!(w instanceof ToggleButton)) continue;
				toggles++;
				assertTrue(AppRunner.text(w), w.x >= 0 && w.x + w.width <= AppRunner.WIDTH);
			}
			assertEquals(7, toggles);
			ToggleButton sends = (ToggleButton) app.find("Sends");
			boolean picked = (Boolean) sends.getCheckedSource().getValue();
			Screens.tap(app, sends);
			assertEquals(!picked, sends.getCheckedSource().getValue());
			Screens.tap(app, app.find("Paste"));
			assertTrue(app.runUntil(() -> app.console.received.contains("/copy"), 3000));
		} finally {
			app.stop();
		}
	}
}
