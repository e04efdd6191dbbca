package lorviDex.scenes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.devson.DevsonFileReader;
import lorviDex.devson.DevsonFileWriter;
import lorviDex.devson.DevsonObject;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.scene2.SceneInfo;
import lorviDex.scene2.SceneStore;
import lorviDex.sends.Screens;
import start.AppRunner;

/**
 * Offline scenes (Show › Offline Scenes): a scene saved from the mixer model into its storage
 * folder and loaded back from the scene list gives the model its saved values again.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineScenesTest {

	@Test
	public void sceneSavedOfflineAndLoadedBackKeepsItsValues() throws Exception {
		AppRunner app = offline();
		try {
			MixerBase mixer = app.engine().getService().getSource();
			Value fader = mixer.channels[0].meter.first, pan = mixer.channels[2].meter.fourth;
			fader.setValue(-12.5f, this);
			pan.setValue(0.25f, this);
			SceneStore store = new SceneStore(mixer.createStorage());
			assertNotNull(store.save(mixer, "Verse 1"));
			fader.setValue(5f, this);
			pan.setValue(-0.75f, this);

			app.engine().currentActivity.canHandle(34);
			OfflineScenesScreen screen = (OfflineScenesScreen) app.engine().currentActivity;
			assertTrue("scene listed", app.runUntil(() -> screen.scenes.size() == 1, 3000));
			assertEquals("Verse 1", ((SceneInfo) screen.scenes.get(0)).name);
			screen.onClick(0);
			Screens.tap(app, Screens.find(app, "Yes"));
			assertTrue("values loaded", app.runUntil(() -> (Float) fader.getValue() == -12.5f, 3000));
			assertEquals(0.25f, (Float) pan.getValue(), 0.001f);
		} finally {
			app.stop();
		}
	}

	/** A scene renamed to its own name, the overwrite confirmed, keeps its file and its row. */
	@Test
	public void renamingASceneToItsOwnNameKeepsIt() throws Exception {
		AppRunner app = offline();
		try {
			MixerBase mixer = app.engine().getService().getSource();
			SceneStore store = new SceneStore(mixer.createStorage());
			assertNotNull(store.save(mixer, "A"));
			File file = store.sceneFile("A");
			app.engine().currentActivity.canHandle(34);
			assertTrue("scene listed", app.runUntil(() -> app.rows().stream().anyMatch(r -> r.startsWith("A ")), 3000));
			SceneRow row = Screens.all(app, SceneRow.class).get(0);
			Screens.hold(app, row);
			Screens.tap(app, Screens.find(app, "Rename"));
			app.enterText(app.textEntry().getText().toString());
			Screens.tap(app, Screens.find(app, "Yes"));
			app.runUntil(() -> !file.exists() || Screens.all(app, SceneRow.class).get(0) != row, 3000);
			assertTrue("scene file kept", file.exists());
			assertTrue("still listed", app.runUntil(() -> app.rows().stream().anyMatch(r -> r.startsWith("A ")), 3000));
		} finally {
			app.stop();
		}
	}

	@Test
	public void listingNamesANamelessFileAfterItSkipsABrokenOneAndAnOverwriteIsNoNewScene() throws Exception {
		AppRunner app = offline();
		try {
			MixerBase mixer = app.engine().getService().getSource();
			SceneStore store = new SceneStore(mixer.createStorage());
			assertNotNull(store.save(mixer, "Chorus"));
			assertNull("an overwritten scene is not new", store.save(mixer, "Chorus"));
			DevsonObject copy = new DevsonFileReader().read(store.sceneFile("Chorus"));
			copy.values.remove("name");
			new DevsonFileWriter(copy).write(store.sceneFile("bridge"));
			try (FileWriter out = new FileWriter(store.sceneFile("broken"))) {
				out.write("not a scene");
			}
			List scenes = store.listScenes();
			assertEquals(2, scenes.size());
			for (Object scene : scenes) {
				String name = ((SceneInfo) scene).name;
				assertTrue(name, name.equals("Chorus") || name.equals("bridge"));
			}
		} finally {
			app.stop();
		}
	}

	static AppRunner offline() throws Exception {
		AppRunner app = Screens.launcher(0);
		Screens.tap(app, Screens.find(app, "Offline"));
		Screens.awaitHome(app);
		return app;
	}
}
