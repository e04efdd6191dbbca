/*
 * Arranges mode tabs together with a send editor and a row panel, choosing the arrangement from
 * the owner's displayMode. In mode 1 the two views sit side by side to the right of the tabs;
 * otherwise they stack below the tabs. The constructor refreshes the tabs and copies the mute and
 * fader-flash options into the editor once.
 */
package lorviDex.mixer10;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.Dimens;
import lorviDex.sends.ListPanel;
import lorviDex.sends.RowPanel;
import lorviDex.sends.SendEditor;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * Panel with the mode tabs and the send views.
 */
public final class SettingsPanel extends GroupPanel {

	private final ListPanel modeTabs = new ListPanel(owner);
	private final SendEditor primaryView;
	private final RowPanel secondaryView;

	public SettingsPanel(GameRoot owner) {
		super(owner);
		primaryView = new SendEditor(owner);
		secondaryView = new RowPanel(owner, resources.bindings);
		addChild(primaryView);
		addChild(secondaryView);
		addChild(modeTabs);
		modeTabs.refresh();
		// Reads the mute and fader-flash flags from the shared settings at construction.
		primaryView.setOptions(resources.settings.muteEnabled, resources.settings.faderFlashEnabled);
	}

	@Override
	public final void layout() {
		final float gap = Dimens.spacing;
		final BorderLayout layout = new BorderLayout(0f);
		// Mode 1: the row panel gets a fixed column width next to the editor, and the pair forms
		// the right side.
		if (owner.displayMode == 1) {
			layout.sideSpanMode = 1;
			LinearLayout fxChips = new HorizontalLayout(0, gap);
			fxChips.crossMode = 1;
			fxChips.addChild(primaryView);
			if (secondaryView != null) {
				secondaryView.setPreferredWidth(Dimens.columnWidth);

				fxChips.addChild(secondaryView);
			}
			fxChips.prepare();
			layout.right = fxChips;
			layout.center = modeTabs;
			layout.place(x, y, width, height);
		} else {
			// Other modes: the row panel gets a fixed row height under the editor, and the stack
			// forms the bottom.
			LinearLayout dockStack = new VerticalLayout(0, gap);
			dockStack.crossMode = 1;
			dockStack.addChild(primaryView);
			if (secondaryView != null) {
				secondaryView.setPreferredHeight(Dimens.rowHeight);
				dockStack.addChild(secondaryView);
			}
			dockStack.prepare();
			layout.bottom = dockStack;
			layout.center = modeTabs;
			layout.place(x, y, width, height);
		}
	}

	@Override
	public final void touchDragged(float dx, float dy) {
	}

	@Override
	public final void touchUp(float dx, float dy, int p) {
	}

	@Override
	public final boolean touchDown(float x, float y, int p) {
		return false;
	}

	@Override
	public final LayoutItem createDrawable() {
		// Supplies no extra drawable for this panel.
		return null;
	}
}
