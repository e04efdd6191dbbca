package lorviDex.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.control.Action;
import lorviDex.control2.FixedChannel;
import lorviDex.controls.AbstractControl;
import lorviDex.controls.ControlFactory;
import lorviDex.error.FileIoException;
import lorviDex.sends.Screens;
import lorviDex.session3.Session;
import lorviDex.storage.FileStorage;
import start.AppRunner;

/**
 * Custom layouts (the editor is behind the free version's gate; its store is not): a layout saved
 * with the settings and loaded back keeps its items, their places and their actions.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutStoreTest {

	@Test
	public void layoutSavedAndLoadedKeepsItsItemsAndTheirActions() throws Exception {
		AppRunner app = offline();
		try {
			Session session = app.engine().getService();
			LayoutStore store = session.config;
			LayoutPage page = LayoutFactory.create(new LayoutSpec("Band", store.nextLayoutName()));
			ControlFactory controls = new ControlFactory(session);
			AbstractControl slider = controls.createByType("slider");
			slider.position.x = 3;
			slider.size.y = 4;
			FixedChannel fader = (FixedChannel) session.getDisplayFormat().create("fixedCH");
			fader.index = 5;
			slider.getActions().addAction(fader);
			page.add(slider);
			page.add(controls.createByType("btn"));
			store.addLayout(page);
			// Setup › Save/Load: the layouts are one scope of the saved settings.
			FileStorage storage = session.getSource().createStorage();
			session.handles.saveSettings(storage, "Band", null);
			store.clearAll();
			session.handles.runOnScopes(storage, "Band", null, null);
			assertEquals(1, store.layouts.size());
			LayoutPage loaded = store.getLayout(0);
			assertSame(loaded, store.findLayout("userLayout-0"));
			assertEquals("Band", loaded.name);
			assertEquals(2, loaded.size());
			assertEquals("slider", loaded.get(0).getTypeName());
			assertEquals("btn", loaded.get(1).getTypeName());
			assertEquals(3, loaded.get(0).position.x);
			assertEquals(4, loaded.get(0).size.y);
			Action action = loaded.get(0).getActions().first();
			assertEquals("fixedCH", action.getKey());
			// The loaded action moves the fader of channel 6.
			action.attach(session);
			action.setNormalized(0.75f);
			assertEquals(0.75f, (Float) session.getSource().channels[5].meter.first.getValue(), 0.01f);
			assertTrue(loaded.get(1).getActions().isEmpty());
		} finally {
			app.stop();
		}
	}

	@Test
	public void aMissingFileKeepsTheLayoutsAndABrokenOneLeavesNone() throws Exception {
		AppRunner app = offline();
		try {
			Session session = app.engine().getService();
			LayoutStore store = session.config;
			store.addLayout(LayoutFactory.create(new LayoutSpec("Band", store.nextLayoutName())));
			File file = new File(session.getSource().createStorage().path, "layouts.cfg");
			try {
				store.readFrom(file);
				fail("read a missing file");
			} catch (FileNotFoundException expected) {
			}
			assertEquals(1, store.layouts.size());
			try (FileWriter out = new FileWriter(file)) {
				out.write("{\"layouts\":[{\"id\":[\"a\"],\"items\":[]},{\"id\":[\"x\"]}]}");
			}
			try {
				store.readFrom(file);
				fail("read a layout without items");
			} catch (FileIoException expected) {
			}
			assertEquals(0, store.layouts.size());
			// Not half loaded: the good layout before the broken one is gone as well.
			assertNull(store.findLayout("a"));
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
