/*
 * Arranges widgets in a vertically scrolling grid. Every child added through addChild goes into an
 * inner scroll pane, not into this group. layout places plain widgets as fixed-size chips in rows,
 * while any Panel child breaks the grid and takes a full-width row of its own. Rows start one
 * padding in from the left and top edges.
 */
package lorviDex.channels4;

import lorviDex.listeners.Dimens;
import lorviDex.option2.Panel;
import lorviDex.scroll.ScrollPaneBase;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

import java.util.List;

/**
 * Container for the shared channel content and the scrolling channel chip grid.
 */
public class ChannelListPanel extends GroupPanel {

	/**
	 * Holds every child added through addChild, and is the only direct child of this group.
	 */
	private final ScrollPaneBase channelGroup = new VerticalScrollPane(owner);

	public ChannelListPanel(GameRoot owner) {
		super(owner);
		// Uses super.addChild because the overridden addChild would put the pane inside itself.
		super.addChild(channelGroup);
	}

	@Override
	public final void addChild(BaseWidget child) {
		channelGroup.appendChild(child);
	}

	/**
	 * Creates a grid layout; panels take a full row of their own.
	 */
	@Override
	public final void layout() {
		final float spacing = Dimens.spacing;
		final float itemPad = Dimens.spacing;
		final float contentLeft = x + itemPad;
		final float contentTop = y + itemPad;
		final float chipHeight = Dimens.rowHeight * 2.8f;
		final float chipWidth = Dimens.columnWidth * 1.2f;
		final float horizontalInset = 2f * itemPad;

		// Number of chips that fit in a row, never below one. Example: width 500, padding and
		// spacing 10 and chip width 120 give floor(480 / 130) = 3.
		final int columns = Math.max(1, (int) Math.floor((this.width - horizontalInset) / (chipWidth + spacing)));
		List<BaseWidget> children = channelGroup.children;
		// Spreads the leftover width between chips. With the example numbers, (500 - 360 - 20) / 2
		// = 60, so chips start at left+0, left+180 and left+360.
		final float outerGap = (this.width - columns * chipWidth - horizontalInset) / (columns - 1);
		float cx = contentLeft;
		float cy = contentTop;
		int col = 0;
		for (int i = 0, n = children.size(); i < n; i++) {
			BaseWidget child = children.get(i);
			if (child instanceof Panel) {
				float height = child.getPreferredSize().y;
				// A partly filled chip row is closed first so the panel starts below it rather
				// than overlapping it.
				if (col > 0) {
					cy += chipHeight + itemPad;
				}
				child.place(x, cy, this.width, height);
				cy += height + itemPad;
				cx = contentLeft;
				col = 0;
			} else {
				// col counts the chips placed in the current row, so it is incremented before the
				// wrap check.
				col++;
				child.place(cx, cy, chipWidth, chipHeight);

				if (col % columns == 0) {
					cy += chipHeight + itemPad;
					col = 0;
					cx = contentLeft;
				} else {
					cx += chipWidth + outerGap;
				}
			}
		}

		channelGroup.place(x, y, this.width, height);
	}
}
