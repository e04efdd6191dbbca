package lorviDex.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import lorviDex.layer.BindingPair;
import lorviDex.layer.Layer;
import lorviDex.sends.CircuitPanel;
import lorviDex.sends.Screens;
import lorviDex.theme.ColorTheme;
import lorviDex.ui.BaseWidget;
import start.AppRunner;

/**
 * Layers (Setup › Layers, page 19): the page's label fits its text beside the channel-count
 * picker; Add › Layer makes a layer and opens it, its Add menu puts a channel and an IDCA in it,
 * and a hold on an item opens the item's menu, where Delete takes it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LayersJobsTest {

	private static void tap(AppRunner app, String text) {
		Screens.tap(app, Screens.find(app, text));
	}

	private static int activity(AppRunner app) {
		return app.engine().currentActivity.activityId;
	}

	/** A finger held past a long press near the widget's top left corner. */
	private static void hold(AppRunner app, BaseWidget widget) throws InterruptedException {
		Screens.hold(app, widget.x + 20, widget.y + 20);
	}

	@Test
	public void aLayerAddedGetsAChannelAndAnIdca() throws Exception {
		AppRunner app = Screens.launcher(0);
		try {
			tap(app, "Offline");
			Screens.awaitHome(app);
			tap(app, "Setup");
			tap(app, "Layers");
			assertEquals(19, activity(app));
			String text = "Visible channels per layer:";
			BaseWidget label = Screens.find(app, text), picker = Screens.find(app, "Auto");
			float needed = new GlyphLayout(app.engine().world.mixModel.getFont(ColorTheme.defaultFontSize), text).width;
			assertTrue(label.width >= needed && label.x + label.width <= picker.x);

			BindingPair bindings = app.engine().getService().bindings;
			int layers = bindings.layers.size();
			tap(app, "Add");
			tap(app, "Layer");
			assertEquals(20, activity(app));
			assertEquals(layers + 1, bindings.layers.size());
			Layer layer = (Layer) bindings.layers.get(layers);
			tap(app, "Add");
			tap(app, "Channel / DCA");
			assertEquals(21, activity(app));
			tap(app, "CH 05");
			app.back();
			assertEquals(1, layer.getItemCount());
			tap(app, "Add");
			tap(app, "IDCA");
			assertEquals(22, activity(app));
			app.back();
			assertEquals(2, layer.getItemCount());
			// A hold on an item opens its menu, titled with the channel's name.
			hold(app, Screens.all(app, CircuitPanel.class).get(0));
			Screens.find(app, "CH 05");
			tap(app, "Delete");
			assertEquals(1, layer.getItemCount());
			app.back();
			assertEquals(19, activity(app));
		} finally {
			app.stop();
		}
	}
}
