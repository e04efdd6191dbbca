/*
 * Base for screens with a section button strip over a content area. layout places the strip along
 * the top at item height and hands the rest to layoutContent, which subclasses must implement.
 */
package lorviDex.mixer10;

import lorviDex.engine.GameEngine;
import lorviDex.listeners.Dimens;
import lorviDex.menu.ButtonList;
import lorviDex.menu.OptionItem;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * Shared shell for content screens.
 */
public abstract class SplitPanel extends GroupPanel {

	protected final ButtonList sectionList;

	public SplitPanel(GameRoot owner, GameEngine service, OptionItem[] sections) {
		super(owner);
		sectionList = new ButtonList(owner, service, sections);
		super.addChild(sectionList);
	}

	@Override
	public final void layout() {
		final float headerHeight = Dimens.itemHeight;
		// When the list has no buttons, no strip is shown and the content gets the whole area.
		// Otherwise, for example, a height of 600 with item height 48 leaves 552 for the content.
		boolean hasDrawer = sectionList.children.size() > 0;
		if (hasDrawer) {
			sectionList.place(x, y, width, headerHeight);
			layoutContent(x, y + headerHeight, width, height - headerHeight);
		} else {
			layoutContent(x, y, width, height);
		}
	}

	protected abstract void layoutContent(float contentX, float contentY, float contentWidth, float contentHeight);
}
