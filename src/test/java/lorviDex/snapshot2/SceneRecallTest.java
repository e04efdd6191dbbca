package lorviDex.snapshot2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.codec.Codec;
import lorviDex.sends.Screens;
import start.AppRunner;

/**
 * Scenes on the console (Show › Scene): loading a stored scene from the scene list sends the
 * console its go-scene message.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneRecallTest {

	@Test
	public void goingToASceneSendsItsConsoleMessage() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			Screens.connect(app);
			app.engine().currentActivity.canHandle(31);
			SceneScreen screen = (SceneScreen) app.engine().currentActivity;
			// Another client of the console names scene 3; the console passes the name on.
			byte[] named = Codec.encodeStringPair("/-show/showfile/scene/003/name", "Verse");
			Screens.fromOtherClient(app, named);
			assertTrue("scene 3 named", app.runUntil(() -> screen.show.scenes.entries[3].isSelected(), 3000));

			screen.onClick(3);
			Screens.tap(app, Screens.find(app, "Yes"));
			assertTrue("go scene sent", app.runUntil(() -> Integer.valueOf(3).equals(app.console.get("/-action/goscene")), 3000));
			assertEquals(3, screen.show.scenes.selection.index.getValue());
		} finally {
			app.stop();
		}
	}
}
