package lorviDex.actions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.control.Action;
import lorviDex.controls.AbstractControl;
import lorviDex.controls.ControlFactory;
import lorviDex.layout.CustomUiPage;
import lorviDex.layout2.LayoutFactory;
import lorviDex.layout2.LayoutPage;
import lorviDex.layout2.LayoutSpec;
import lorviDex.layout2.LayoutStore;
import lorviDex.options3.ChoiceTreePanel;
import lorviDex.panel.ListItem;
import lorviDex.panel.Rows;
import lorviDex.panel.SelectList;
import lorviDex.selector.OptionSelector;
import lorviDex.sends.Screens;
import lorviDex.session3.Session;
import start.AppRunner;

/**
 * The action editor of a layout button (page 34), with the actions it makes: a show
 * action, a USB player button, opening a layout. Each is picked in the action list and in
 * the columns of its choice tree, then run as the button runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionEditorTest {
	private AppRunner app;
	private AbstractControl button;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	/**
	 * Connects, adds a layout "Band" with a button and opens the button's page by its id (the
	 * Layouts menu is a pro entry), then "Add Action" there.
	 */
	private void editNewAction() throws Exception {
		app = Screens.launcher(10023);
		Screens.connect(app);
		Session session = app.engine().getService();
		LayoutStore store = session.config;
		LayoutPage page = LayoutFactory.create(new LayoutSpec("Band", store.nextLayoutName()));
		button = new ControlFactory(session).createByType("btn");
		page.add(button);
		store.addLayout(page);
		app.engine().switchActivity(new CustomUiPage(app.engine(), "gridLayouts", 0, 0), false);
		app.frames(2);
		Screens.tap(app, app.find("Add Action"));
		assertEquals(34, app.engine().currentActivity.activityId);
	}

	/** The action list of the type selector, a dialog over the editor. */
	private SelectList actionList() {
		Screens.tap(app, Screens.all(app, OptionSelector.class).get(0));
		List<SelectList> lists = Screens.all(app, SelectList.class);
		return lists.get(lists.size() - 1);
	}

	/** Column i of the action's choice tree. */
	private SelectList column(int i) {
		return (SelectList) Screens.all(app, ChoiceTreePanel.class).get(0).children.get(i);
	}

	/** Back to the button's page, which keeps the action; the action is run as a press runs it. */
	private Action saveAndRun() {
		app.back();
		assertEquals(33, app.engine().currentActivity.activityId);
		Action action = button.getActions().first();
		action.attach(app.engine().getService());
		action.setOn(true);
		app.frames(2);
		return action;
	}

	@Test
	public void showActionLoadsTheSceneItsSecondColumnNames() throws Exception {
		editNewAction();
		Rows.tap(app, actionList(), "Show");
		Rows.tap(app, column(0), "Scene");
		Rows.tap(app, column(1), "Load 5");
		saveAndRun();
		assertTrue(app.runUntil(() -> Integer.valueOf(5).equals(app.console.get("/-action/goscene")), 3000));
	}

	/** An action switched off, opened again from its row and left untouched, stays off. */
	@Test
	public void inactiveActionOpenedAgainAndLeftStaysInactive() throws Exception {
		editNewAction();
		Rows.tap(app, actionList(), "Show");
		Screens.tap(app, app.find("Active"));
		app.back();
		assertFalse(button.getActions().first().isEnabled());
		Screens.tap(app, Screens.all(app, ListItem.class).get(0));
		assertEquals(34, app.engine().currentActivity.activityId);
		app.back();
		assertFalse("the action came back active", button.getActions().first().isEnabled());
	}

	@Test
	public void usbPlayerPlayButtonStartsTheTape() throws Exception {
		editNewAction();
		Rows.tapAtEnd(app, actionList(), "USB Player");
		Rows.tap(app, column(0), "Buttons");
		Rows.tap(app, column(1), "Play");
		saveAndRun();
		assertTrue(app.runUntil(() -> Integer.valueOf(2).equals(app.console.get("/-stat/tape/state")), 3000));
	}

	@Test
	public void openLayoutAtTheActionListsEndOpensTheLayout() throws Exception {
		editNewAction();
		// "Open layout" and "Open view" are below the dialog until its list is dragged.
		Rows.tapAtEnd(app, actionList(), "Open layout");
		Rows.tap(app, column(0), "Band");
		saveAndRun();
		assertEquals(30, app.engine().currentActivity.activityId);
	}
}
