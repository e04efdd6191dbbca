package lorviDex.snapshot2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.Actor;

import lorviDex.codec.Codec;
import lorviDex.pages.MainMenu;
import lorviDex.toggle.ButtonBase;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ComponentAdapter;
import lorviDex.ui.Container;
import start.AppRunner;

/**
 * Scenes on the console (Show › Scene): loading a stored scene from the scene list sends the
 * console its go-scene message.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneRecallTest {

	@Test
	public void goingToASceneSendsItsConsoleMessage() throws Exception {
		AppRunner app = connected();
		try {
			app.engine().currentActivity.canHandle(31);
			SceneScreen screen = (SceneScreen) app.engine().currentActivity;
			// Another client of the console names scene 3; the console passes it on to the app.
			byte[] named = Codec.encodeStringPair("/-show/showfile/scene/003/name", "Verse");
			try (DatagramSocket other = new DatagramSocket()) {
				other.send(new DatagramPacket(named, named.length, InetAddress.getLoopbackAddress(), app.console.getPort()));
			}
			assertTrue("scene 3 named", app.runUntil(() -> screen.show.scenes.entries[3].isSelected(), 3000));

			screen.onClick(3);
			tap(app, "Yes");
			assertTrue("go scene sent", app.runUntil(() -> Integer.valueOf(3).equals(app.console.get("/-action/goscene")), 3000));
			assertEquals(3, screen.show.scenes.selection.index.getValue());
		} finally {
			app.stop();
		}
	}

	static AppRunner connected() throws Exception {
		AppRunner app = new AppRunner(10023).prepare().launch(true, null);
		// The upgrade prompt of the free version comes first.
		tap(app, "No");
		tap(app, "Connect");
		assertTrue(app.runUntil(() -> app.engine().currentActivity instanceof MainMenu, 8000));
		return app;
	}

	static void tap(AppRunner app, String label) {
		BaseWidget button = null;
		for (Actor actor : app.engine().world.mixer.root.getChildren()) {
			if (button == null) button = find(((ComponentAdapter) actor).widget, label);
		}
		assertNotNull(label, button);
		app.tap(button.x + button.width / 2, button.y + button.height / 2);
	}

	private static BaseWidget find(BaseWidget widget, String label) {
		if (widget instanceof ButtonBase && label.equals(((ButtonBase) widget).getLabel().getText())) return widget;
		if (widget instanceof Container) {
			for (BaseWidget child : ((Container) widget).children) {
				BaseWidget found = find(child, label);
				if (found != null) return found;
			}
		}
		return null;
	}
}
