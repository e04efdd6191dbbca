/*
 * Scrolling version of BaseList: the header row stays fixed at the top while data rows sit in a
 * vertical scroll pane below it. It keeps the configured row height instead of deriving it from
 * the list height. After reset or addItem it lays out again once it has a size. It draws the
 * header, the pane, the column lines and the separator itself; row lines live inside the pane so
 * they scroll with the rows.
 */
package lorviDex.selectlist;

import lorviDex.listeners.Dimens;
import lorviDex.scroll.ScrollPaneBase;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.ui.GameRoot;
import com.badlogic.gdx.graphics.g2d.Batch;

public final class ListMenu extends BaseList
{
    private final ScrollPaneBase content;
    private ListItem firstItem;

    public ListMenu(GameRoot root)
    {
        super(root);

        // 0: keep the configured item height
        layoutMode = 0;
        setItemHeight(Dimens.rowHeight);

        content = new VerticalScrollPane(root);
        content.appendChild(rowLines);
        addChild(content);
    }

    @Override
    public final void loadItems(String[] events, float[] fractions)
    {
        super.loadItems(events, fractions);

        firstItem = (ListItem) items.get(0);
        addChild(firstItem);
    }

    @Override
    public final void reset()
    {
        super.reset();

        // clearChildren also removes the row lines, so they are added back.
        content.clearChildren();
        content.appendChild(rowLines);

        // Layout is skipped until the list has a size, for example before its first placement.
        if (width > 0 && height > 0) {
            layout();
        }
    }

    @Override
    public final void addItem(ListItem item)
    {
        // Rows go into the scroll pane instead of this panel's children, so they scroll; the
        // superclass version is not called.
        items.add(item);
        content.appendChild(item);

        if (width > 0 && height > 0) {
            layout();
        }
    }

    @Override
    public final void layout()
    {
        super.layout();

        float rowHeight = itemHeight + Dimens.spacing;

        rowLines.place(x, y, width, height);
        // The pane starts one row plus spacing above y and loses one more spacing from its height,
        // leaving that space to the fixed header.
        content.place(x, y + rowHeight, width, height - rowHeight - Dimens.spacing);
    }

    @Override
    public final void draw(Batch sb, float parentAlpha)
    {
        // Row lines are not drawn here, because the pane draws them with its rows.
        firstItem.draw(sb, parentAlpha);
        content.draw(sb, parentAlpha);

        columnLines.draw(sb, parentAlpha);
        separators.draw(sb, parentAlpha);
    }
}
