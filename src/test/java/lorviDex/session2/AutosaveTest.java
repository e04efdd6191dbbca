package lorviDex.session2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.sends.Screens;
import lorviDex.session3.Session;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.BaseWidget;
import start.AppRunner;

/**
 * Layers, mute group labels and app settings changed in one run are
 * there after the app is closed and started again, and after Disconnect and Offline.
 */
@RunWith(RobolectricTestRunner.class)
public class AutosaveTest {

	private static AppRunner offline() throws Exception {
		AppRunner app = Screens.launcher(0);
		tap(app, "Offline");
		Screens.awaitHome(app);
		return app;
	}

	private static void tap(AppRunner app, String text) {
		Screens.tap(app, Screens.find(app, text));
	}

	/** Setup › Layers › Add › Layer (which opens the new layer's page), then back home. */
	private static void addLayer(AppRunner app) {
		tap(app, "Setup");
		tap(app, "Layers");
		tap(app, "Add");
		tap(app, "Layer");
		app.back();
		app.back();
		assertEquals(6, app.engine().currentActivity.activityId);
	}

	@Test
	public void layersLabelsAndAppSettingsAreKeptOverARestartAndADisconnect() throws Exception {
		AppRunner app = offline();
		int layers;
		try {
			Session session = app.engine().getService();
			layers = session.bindings.getCount();
			// Setup › App › Channel strip: the strips' pan off
			tap(app, "Setup");
			tap(app, "App");
			tap(app, "CHANNEL STRIP");
			List<BaseWidget> widgets = app.widgets();
			int i = widgets.indexOf(Screens.find(app, "Pan"));
			while (!(widgets.get(i) instanceof ToggleButton)) i++;
			Screens.tap(app, widgets.get(i));
			app.back();
			assertFalse(session.settings.showPan);
			addLayer(app);
			session.settings.muteGroupLabels[0] = "Band";
		} finally {
			app.stop();
		}

		app = offline();
		try {
			Session session = app.engine().getService();
			assertFalse(session.settings.showPan);
			assertEquals(layers + 1, session.bindings.getCount());
			assertEquals("Band", session.settings.muteGroupLabels[0]);
			addLayer(app);
			app.back();
			assertNotNull(app.find("Disconnect?"));
			tap(app, "Yes");
			tap(app, "Offline");
			Screens.awaitHome(app);
			session = app.engine().getService();
			assertEquals(layers + 2, session.bindings.getCount());
			assertFalse(session.settings.showPan);
		} finally {
			app.stop();
		}
	}
}
