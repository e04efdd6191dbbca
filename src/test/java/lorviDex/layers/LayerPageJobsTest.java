package lorviDex.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import lorviDex.layer.Layer;
import lorviDex.panel.ListItem;
import lorviDex.sends.CircuitPanel;
import lorviDex.sends.Screens;
import lorviDex.track3.Track;
import lorviDex.ui.BaseWidget;
import start.AppRunner;

/**
 * On a layer's page (Setup › Layers, hold "CH 1-8", Edit: page 20): its strips stand side
 * by side, so a hold on one opens that strip's menu; an IDCA added there opens again by Edit, and
 * Delete takes out the held strip.
 */
@RunWith(RobolectricTestRunner.class)
public class LayerPageJobsTest {

	private static void tap(AppRunner app, String text) {
		Screens.tap(app, Screens.find(app, text));
	}

	private static int activity(AppRunner app) {
		return app.engine().currentActivity.activityId;
	}

	/** A finger held past a long press in the middle of the widget's top part. */
	private static void hold(AppRunner app, BaseWidget widget) throws InterruptedException {
		Screens.hold(app, widget.x + widget.width / 2, widget.y + 40);
	}

	@Test
	public void eachStripOfALayerIsHeldOnItsOwn() throws Exception {
		AppRunner app = Screens.launcher(0);
		try {
			tap(app, "Offline");
			Screens.awaitHome(app);
			tap(app, "Setup");
			tap(app, "Layers");
			hold(app, Screens.all(app, ListItem.class).get(0));
			Screens.find(app, "CH 1-8");
			tap(app, "Edit");
			assertEquals(20, activity(app));
			Layer layer = (Layer) app.engine().getService().bindings.layers.get(0);
			List<CircuitPanel> strips = Screens.all(app, CircuitPanel.class);
			assertEquals(8, strips.size());
			for (int i = 1; i < strips.size(); i++) {
				BaseWidget left = strips.get(i - 1), right = strips.get(i);
				assertTrue(right.width > 0 && left.x + left.width < right.x && right.x + right.width <= 1280);
			}

			tap(app, "Add");
			tap(app, "IDCA");
			assertEquals(22, activity(app));
			int idca = ((IdcaScreen) app.engine().currentActivity).idcaId;
			app.back();
			assertEquals(20, activity(app));
			assertEquals(9, layer.getItemCount());
			strips = Screens.all(app, CircuitPanel.class);
			hold(app, strips.get(8));
			tap(app, "Edit");
			assertEquals(22, activity(app));
			assertEquals(idca, ((IdcaScreen) app.engine().currentActivity).idcaId);
			app.back();

			hold(app, Screens.all(app, CircuitPanel.class).get(1));
			Screens.find(app, "CH 02");
			tap(app, "Delete");
			assertEquals(8, layer.getItemCount());
			assertEquals("CH 01", layer.getItemName(0));
			assertEquals("CH 03", layer.getItemName(1));
			assertEquals(idca, ((Track) layer.getItems().get(7)).index);
			assertEquals(20, activity(app));
		} finally {
			app.stop();
		}
	}
}
