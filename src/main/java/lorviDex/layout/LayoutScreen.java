/*
 * Shows the stored layouts in a list and wires the list, the menu and the pop-up panels to the
 * layout store taken from display.config. Clicking an entry opens a LayoutEditPage for its index.
 * Selecting an entry offers Duplicate, Edit or Delete. The menu adds New, Save/Load and Clear,
 * whose ids come back through canHandle. Each change to the store is followed by refreshList,
 * which rebuilds the list from the store.
 */
package lorviDex.layout;

import lorviDex.activity.Activity2;
import lorviDex.controls.ControlFactory;
import lorviDex.engine.GameEngine;
import lorviDex.layout2.LayoutFactory;
import lorviDex.layout2.LayoutPage;
import lorviDex.layout2.LayoutSpec;
import lorviDex.layout2.LayoutStore;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.menu2.MenuEntry;
import lorviDex.settings3.SettingsScreen;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.RequestBuilder;
import lorviDex.panels.SelectionPanel;

/**
 * List of available layouts in app
 */
public final class LayoutScreen extends Activity2
		implements ClickListener, IndexListener {
	private LayoutList layoutList;
	private LayoutStore layouts;

	public LayoutScreen(GameEngine config) {
		super(config, 31);
	}

	@Override
	public int defaultMode() {
		return 0;
	}

	@Override
	public void onCreate() {
		config.logInfo("Edit Layouts");
		config.logDebug(null);
		// The same store that clearLayouts empties through display.config.
		layouts = display.config;

		// The list panel is built once, on the first onCreate, and then reused; later calls only
		// repopulate it.
		if (layoutList == null) layoutList = new LayoutList(this.config,
				this, this);

		refreshList();

		config.setSelection(layoutList);
	}

	@Override
	public void onExit() {
		// Invalidating on exit leaves the panel to be rebuilt by refreshList on the next onCreate.
		if (layoutList != null) layoutList.invalidate();
	}

	@Override
	public void onMessage(MenuEntry menu) {
		// The first argument of each entry is the id that canHandle receives: 37 for New, 10 for
		// Save/Load and 17 for Clear.
		menu.addChild(37, "New", 19, 0);
		menu.addChild(10, "Save/Load",
				9, 0);
		menu.addChild(17, "Clear", -1, 2);
	}

	@Override
	public boolean canHandle(int id) {
		switch (id) {
			case 17:
				// Clear asks first; only the Yes button reaches clearLayouts, and No closes with
				// no action.
				MessageDialog dialog = new MessageDialog(config,
						"Do you want to remove all layouts?");
				dialog.setTitle("Remove all layouts?");
				dialog.addOkButton("Yes", this::clearLayouts);
				dialog.addCancelButton("No", null);
				dialog.show();
				return true;
			case 10:
				SettingsScreen setup = (SettingsScreen) context
						.getActivityAt(18);
				context.switchActivity(setup, false);
				return true;

			case 37:
				LayoutFactory factory = new LayoutFactory();
				// Open panel to let the user enter the name
				RequestBuilder builder = new RequestBuilder(displayMode);
				builder.title = "New layout";
				builder.subtitle = "Enter the name of the layout";
				builder.build(name -> createLayout(factory, name));
				return true;
		}
		return false;
	}

	/**
	 * Add a new layout to the store
	 * @param factory the factory to create the layout
	 * @param layoutName the name of the layout
	 * @return true to indicate the request was processed
	 */
	private boolean createLayout(LayoutFactory factory, String layoutName) {
		// The first layout in an empty store gets the module name "mixer"; every later one takes
		// the store's nextLayoutName.
		String moduleName = layouts.layouts.size() == 0 ? "mixer" : layouts.nextLayoutName();
		LayoutPage page = LayoutFactory.create(new LayoutSpec(layoutName, moduleName));

		// add required slider
		ControlFactory controlFactory = new ControlFactory(display);
		// Each new layout starts with these three controls, added before the page is stored.
		page.add(controlFactory.createByType("mixer"));
		page.add(controlFactory.createByType("sofBar"));
		page.add(controlFactory.createByType("layerBar"));

		// addLayout returns the new layout's index, and that index is passed straight to onClick
		// to open the editor on it.
		int newLayout = layouts.addLayout(page);
		onClick(newLayout);
		return true;
	}

	private void refreshList() {
		// Guards calls made before onCreate has built the panel.
		if (layoutList == null) return;
		layoutList.populate(layouts);
	}

	@Override
	public void onClick(int itemIndex) {
		// Serves list clicks, the Edit option and newly created layouts alike.
		LayoutEditPage activity = new LayoutEditPage(context);
		activity.layoutIndex = itemIndex;
		// switch to editor mode
		context.switchActivity(activity, false);
	}

	@Override
	public void onIndex(int index) {
		final LayoutPage page = layouts.getLayout(index);
		String title = page.name;

		SelectionPanel panel = new SelectionPanel(config);
		panel.setTitle(title);
		String[] items = {"Duplicate", "Edit", "Delete"};

		// The lambda keeps the page and index chosen now, so the option acts on that layout even
		// if the list changes while the panel is open.
		panel.setItems(items, i -> handleLayoutAction(page, index, i));
		panel.show();
	}

	private void handleLayoutAction(LayoutPage page, int index, int sel) {
		switch (sel) {
			case 0:
				layouts.duplicate(page);
				refreshList();
				break;
			case 1:
				onClick(index);
				break;
			// Delete is item 2, but any index other than 0 or 1 also lands here and asks to
			// delete.
			default:
				MessageDialog dialog = new MessageDialog(config,
						"Delete layout " + page.name + "?");
				dialog.setTitle("Delete Layout?");
				dialog.addOkButton("Yes", i ->
						removeLayout(page, i));
				dialog.addCancelButton("No", null);
				dialog.show();
		}

	}

	private void removeLayout(LayoutPage page, int i) {
		layouts.remove(page);
		refreshList();
	}

	/**
	 * Remove all layouts
	 */
	private void clearLayouts(int ignore) {
		// Empties the same store that onCreate keeps in layouts, then rebuilds the list.
		display.config.clearAll();
		refreshList();
	}
}
