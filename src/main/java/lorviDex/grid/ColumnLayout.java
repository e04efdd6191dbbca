/*
 * Lays out a group's children either as one vertical stack or, when the owner's displayMode is 1,
 * as a two-column grid. Subclasses supply configure, which takes a ClickListener.
 */
package lorviDex.grid;

import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

import java.util.Iterator;
import java.util.List;

public abstract class ColumnLayout extends GroupPanel {
    public ColumnLayout(GameRoot root) {
        super(root);
    }

    public abstract void configure(ClickListener listener);

    @Override
    public final void layout() {
        if (this.owner.displayMode == 1) {
            this.layoutGrid();
            return;
        }

        int count = this.children.size();
        float margin = Dimens.spacing;
        float width = this.width - margin;
        // Each child gets an equal share after one margin per child. With height 400, three
        // children and margin 10, each is 123.3 tall at y + 10, y + 143.3 and y + 276.7, ending
        // exactly at the bottom edge.
        float height = (this.height - (float) count * margin) / (float) count;
        float y = this.y + margin;

        for (BaseWidget child : (List<BaseWidget>) this.children) {
            child.setBounds(this.x + margin, y, width, height);
            y += margin + height;
        }
    }

    // Places the children two per row.
    public void layoutGrid() {
        int rows = this.children.size() / 2;
        float padding = Dimens.spacing;
        // Three paddings across leave two equal columns; with width 300 and padding 10 each is 135
        // wide, and the second starts at x + 155.
        float width = (this.width - (3.0F * padding)) * 0.5F;
        float height = (this.height - (5.0F * padding)) / (float) rows;
        float x = this.x + padding;
        float y = this.y + padding;

        int column = 0;

        for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) {
            BaseWidget item = (BaseWidget) iterator.next();
            item.setBounds(x, y, width, height);

            x += width + padding;

            if (++column == 2) {
                y += height + padding;
                column = 0;
                x = this.x + padding;
            }
        }
    }
}
