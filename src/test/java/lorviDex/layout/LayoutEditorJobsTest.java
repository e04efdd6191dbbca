package lorviDex.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorviDex.controls.AbstractControl;
import lorviDex.layout2.LayoutPage;
import lorviDex.layout2.LayoutStore;
import lorviDex.listeners.Dimens;
import lorviDex.scene3.ResizableBox;
import lorviDex.selector.OptionSelector;
import lorviDex.selectlist.ListItem;
import lorviDex.sends.Screens;
import start.AppRunner;

/**
 * Custom layouts behind the free version's gate (Setup › Layouts answers "Only available in pro
 * version"; the layout list, page 31, is opened by its id): the list makes, lists and clears
 * layouts; the editor adds a control the size its cells give it, gives it an action, and the
 * layout is saved and loaded with the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutEditorJobsTest {
	private AppRunner app;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	private int activity() {
		return app.engine().currentActivity.activityId;
	}

	/** Taps the topmost widget showing the text (a menu row over the top bar's hidden item). */
	private void tap(String text) {
		assertNotNull("no '" + text + "' on screen", app.find(text));
		app.tap(app.find(text));
	}

	private LayoutStore store() {
		return app.engine().getService().config;
	}

	/** Offline, the gate still answers; the list by its id, where New makes "Band" and opens its editor. */
	private void newLayout() throws Exception {
		app = Screens.launcher(0);
		tap("Offline");
		Screens.awaitHome(app);
		tap("Setup");
		tap("Layouts");
		assertEquals("Only available in pro version", ShadowToast.getTextOfLatestToast());
		assertEquals(6, activity());
		app.engine().switchActivity(app.engine().getActivityAt(31), false);
		tap("New");
		app.enterText("Band");
		assertEquals(32, activity());
	}

	@Test
	public void theListShowsANewLayoutOpensItAndClearsIt() throws Exception {
		newLayout();
		app.back();
		assertEquals(31, activity());
		tap("Band");
		assertEquals(32, activity());
		app.back();
		tap("...");
		tap("Clear");
		tap("Yes");
		assertEquals(0, store().layouts.size());
		assertNull(app.find("Band"));
	}

	@Test
	public void aButtonAddedWithAnActionIsSavedAndLoadedBack() throws Exception {
		newLayout();
		tap("Add");
		tap("Button");
		List<ResizableBox> boxes = Screens.all(app, ResizableBox.class);
		ResizableBox box = boxes.get(boxes.size() - 1);
		// A button control is 4 x 2 cells: one of the app's buttons.
		assertEquals(Dimens.buttonWidth, box.width, Dimens.buttonWidth / 8);
		assertEquals(Dimens.itemHeight, box.height, Dimens.itemHeight / 4);
		Screens.tap(app, box);
		tap("Edit");
		tap("Add Action");
		tap("Mono");
		app.back();
		assertEquals(33, activity());
		app.back();
		app.back();
		assertEquals(31, activity());
		tap("Save/Load");
		tap("New");
		app.enterText("Show");
		app.back();
		tap("...");
		tap("Clear");
		tap("Yes");
		assertEquals(0, store().layouts.size());
		tap("Save/Load");
		for (ListItem row : Screens.all(app, ListItem.class))
			if (row.getClass().getSimpleName().equals("SettingsRow")) Screens.tap(app, row);
		tap("Yes");
		LayoutPage loaded = store().getLayout(0);
		assertEquals("Band", loaded.name);
		AbstractControl button = loaded.get(loaded.size() - 1);
		assertEquals("btn", button.getTypeName());
		assertEquals("mOn", button.getActions().first().toConfig().get("path", (String) null));
	}

	/** "To background" on a control moves that control, not another, when a control before it is hidden in this mode. */
	@Test
	public void toBackgroundMovesTheChosenControlPastAHiddenOne() throws Exception {
		newLayout();
		tap("Add");
		tap("Button");
		List<ResizableBox> boxes = Screens.all(app, ResizableBox.class);
		Screens.tap(app, boxes.get(boxes.size() - 1));
		tap("Edit");
		// The second "Always" is the orientation choice; Landscape hides the button in this mode.
		Screens.tap(app, Screens.all(app, OptionSelector.class).get(1));
		tap("Landscape");
		app.back();
		tap("Add");
		tap("Label");
		boxes = Screens.all(app, ResizableBox.class);
		Screens.tap(app, boxes.get(boxes.size() - 1));
		tap("To background");
		assertEquals("lbl", store().getLayout(0).get(0).getTypeName());
	}
}
