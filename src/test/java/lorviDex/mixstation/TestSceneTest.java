package lorviDex.mixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.scroll.ScrollPaneBase;
import lorviDex.sends.Screens;
import lorviDex.toggle.IntButton;
import start.AppRunner;

/** The test screen's layer buttons stand in their scroll pane on the screen's right edge. */
@RunWith(RobolectricTestRunner.class)
public class TestSceneTest {

	@Test
	public void layerButtonsShowInTheirPaneAndTheLastIsTappedAfterADrag() throws Exception {
		AppRunner app = Screens.launcher(0);
		try {
			// Nothing in the app opens page 2, so it is opened by its id.
			app.engine().switchActivity(app.engine().getActivityAt(2), false);
			app.frames(2);
			ScrollPaneBase pane = Screens.all(app, ScrollPaneBase.class).get(0);
			assertTrue(pane.width > 0 && pane.x + pane.width <= AppRunner.WIDTH);
			List<Integer> clicked = new ArrayList<>();
			IntButton[] layers = new IntButton[10];
			for (int k = 0; k < 10; k++) {
				layers[k] = (IntButton) Screens.find(app, "Layer " + k);
				assertEquals(pane.x, layers[k].x, 0.5f);
				assertEquals(pane.width, layers[k].width, 0.5f);
				layers[k].onClickListener = clicked::add;
			}
			Screens.tap(app, layers[3]);
			// Layer 9 reaches below the pane until the pane is dragged to its end.
			float bottom = pane.y + pane.height, x = pane.x + pane.width / 2;
			assertTrue(layers[9].y + layers[9].height > bottom);
			Screens.drag(app, x, bottom - 10, x, pane.y + 10);
			app.tap(x, bottom - layers[9].height / 2);
			assertEquals(List.of(3, 9), clicked);
		} finally {
			app.stop();
		}
	}
}
