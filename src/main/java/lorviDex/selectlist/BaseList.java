/*
 * Table-like list whose item 0 is a header row built from column labels, with data rows after it.
 * It draws column lines, a separator under the header and lines between rows. In checkable mode a
 * tap on a header cell reaches onResize and toggles that column's selection. The change goes to
 * the ItemListener, and data rows are placed again through onItemPlaced. When checkable,
 * setListener needs loadItems to have run, because selection reads items.get(0).
 */
package lorviDex.selectlist;

import lorviDex.listeners.Dimens;
import lorviDex.listeners.ResizeListener;
import lorviDex.menu.TintedImage;
import lorviDex.shapes.MeshBuilder;
import lorviDex.text2.Label;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

public class BaseList extends GroupPanel implements ResizeListener
{
    /**
     * Index 0 is the header row and data rows follow, so data index i is at items.get(1 + i).
     */
    protected List items = new ArrayList();
    private ItemListener listener;

    protected TintedImage columnLines, rowLines, separators;
    /**
     * Height of one row without the spacing added below it.
     */
    protected float itemHeight;

    // 1: the item height is derived from the list height on layout
    int layoutMode = 1;

    /**
     * One weight per header label, given to every row as its column widths in layout.
     */
    private float[] rowWeights;

    public boolean checkable = false;
    private boolean toggled;
    /**
     * -1 means no column is selected; toggled says whether the selected column is in its active
     * state.
     */
    private int selectedItem = -1;

    /**
     * Id of the first data row, passed to onItemPlaced with the row's position added.
     */
    private int offset;

    public BaseList(GameRoot root)
    {
        super(root);

        columnLines = new TintedImage(root, skin.labelColor);
        rowLines = new TintedImage(root, skin.labelColor);
        separators = new TintedImage(root, skin.labelColor);
    }

    public final void setListener(ItemListener callback)
    {
        listener = callback;

        // The selection is set up only here, after the listener exists, because refreshSelection
        // calls it.
        if (checkable) {
            if (selectedItem == -1) {
                //select the first item
                toggle(0);
            } else {
                refreshSelection();
            }
        }
    }

    public void reset()
    {
        // Keeps only the header row and sets the first-row id back to 0.
        ListItem root = null;
        if (items.size() > 0) {
            root = (ListItem) items.get(0);
        }

        offset = 0;

        List array = new ArrayList();
        if (root != null) {
            array.add(root);
        }
        // The dropped rows leave the children too, so they are no longer drawn.
        for (Object row : items) if (row != root) children.remove(row);

        items = array;
    }

    public final void setOffset(int newOffset)
    {
        offset = newOffset;

        updateItems();

        // Example: a header plus 3 rows with offset 10 places the rows as ids 10, 11 and 12.
        int itemCount = items.size() - 1;
        for (int i = 0, id = newOffset; id < newOffset + itemCount; i++, id++) {
            listener.onItemPlaced((ListItem) items.get(1 + i), id);
        }
    }

    /**
     * Index 0 is the first data row, not the header.
     */
    public final ListItem getItem(int index)
    {
        return (ListItem) items.get(1 + index);
    }

    public final void setItemHeight(float height)
    {
        itemHeight = height;
    }

    public void addItem(ListItem item)
    {
        items.add(item);
        // The row also becomes a child so the panel lays it out and draws it.
        addChild(item);
    }

    public void loadItems(String[] labels, float[] weights)
    {
        ListItem root = new ListItem(owner, 0);

        //create root
        for (String s : labels) {
            Label node = new Label(owner, s, 0, 2);

            if (checkable)
                root.addChild(new CheckItem(owner, node));
            else
                root.addChild(node);
        }

        // The header's index is -1, and its itemListener is this list, so only header cell taps
        // reach onResize.
        root.index = -1;
        root.itemListener = this;

        items.add(root);
        addChild(root);

        // There must be a weight for each label, since ListItem.layout reads widths[i] for every
        // child.
        rowWeights = weights;
    }

    @Override
    public final void invalidate()
    {
        updateItems();
    }

    private void updateItems()
    {
        for (Object o : items) {
            ListItem item = (ListItem) o;
            item.invalidate();
        }
    }

    @Override
    public void layout()
    {
        float deltaX, deltaY, width, height;

        // One row line under each data row; the header's lower line goes to the separator mesh.
        MeshBuilder rowMesh = new MeshBuilder(items.size() - 1);
        MeshBuilder columnMesh = new MeshBuilder(rowWeights.length + 1);
        MeshBuilder separatorMesh = new MeshBuilder(2);

        float offset = Dimens.spacing;
        float thickness = Dimens.spacing;

        if (layoutMode == 1) {
            int count = items.size();
            // Example: height 200, 4 items, spacing 8 gives (200 - 5 * 8) / 4 = 40 per row.
            itemHeight = (this.height - (count + 1) * offset) / count;
        }

        deltaX = x + offset;
        deltaY = y;
        width = this.width - 2 * offset;
        // Each row's slot includes one spacing, so rows sit one spacing apart.
        height = itemHeight + offset;

        // Separator along the list's top edge.
        separatorMesh.addSegment(x, deltaY, x + this.width, deltaY, thickness);

        boolean first = true;
        for (Object o : items) {
            ListItem item = (ListItem) o;

            item.widths = rowWeights;
            item.place(deltaX, deltaY, width, height);

            deltaY += height;
            // The first boundary, after the header, is drawn as a separator; the rest are row
            // lines.
            if (first) {
                separatorMesh.addSegment(x, deltaY, x + this.width, deltaY, thickness);
                first = false;
            } else {
                rowMesh.addSegment(x, deltaY, x + this.width, deltaY, thickness);
            }
        }

        // Column lines end half a spacing short of the last row boundary, clipped to y + height.
        float bottom = Math.min(deltaY - 0.5f * offset, y + this.height);

        ListItem root = (ListItem) items.get(0);
        // The interior lines sit at the right edge of each header cell but the last; the outer
        // edges are added at x and x + width.
        int columns = root.children.size() - 1;

        columnMesh.addSegment(x, y, x, bottom, thickness);
        for (int i = 0; i < columns; i++) {
            BaseWidget child = (BaseWidget) root.children.get(i);

            float cX = child.x + child.width;
            columnMesh.addSegment(cX, y, cX, bottom, thickness);
        }
        columnMesh.addSegment(x + this.width, y, x + this.width, bottom, thickness);

        columnLines.region = columnMesh.build(sharedBatch);
        separators.region = separatorMesh.build(sharedBatch);
        rowLines.region = rowMesh.build(sharedBatch);
    }

    @Override
    public void draw(Batch sb, float parentAlpha)
    {
        super.draw(sb, parentAlpha);

        columnLines.draw(sb, parentAlpha);
        separators.draw(sb, parentAlpha);
        rowLines.draw(sb, parentAlpha);
    }

    @Override
    public final void onResize(int parentIndex, int childIndex)
    {
        // Taps on header cells change nothing unless the list is checkable.
        if (!checkable)
            return;

        toggle(childIndex);
    }

    private void toggle(int newIndex)
    {
        // Tapping the selected column again flips its state; a newly tapped column always starts
        // active.
        if (selectedItem == newIndex)
            toggled = !toggled;
        else {
            selectedItem = newIndex;
            toggled = true;
        }

        refreshSelection();
    }

    private void refreshSelection()
    {
        // Tells the listener first, then places the data rows again at the current offset, then
        // marks only the selected header cell as checked.
        listener.onSelectionChanged(selectedItem, toggled);

        setOffset(offset);

        ListItem root = (ListItem) items.get(0);
        for (int i = 0; i < root.children.size(); i++) {
            BaseWidget view = (BaseWidget) root.children.get(i);

            if (view instanceof CheckItem) {
                ((CheckItem) view).setChecked(i == selectedItem, toggled);
            }
        }
    }
}
