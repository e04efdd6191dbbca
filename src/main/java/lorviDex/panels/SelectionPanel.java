/*
 * A panel listing objects in a SelectList whose click and change callbacks come back here. Each
 * callback is forwarded to the caller's listener and then closes the panel. The panel's height
 * follows the item count, up to a cap taken from the width.
 */
package lorviDex.panels;

import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.panel.SelectList;
import lorviDex.ui.GameRoot;

public class SelectionPanel extends BasePanel implements ClickListener, IndexListener {

    public SelectionPanel(GameRoot owner) {
        super(owner);

        // This works because list is initialized before any constructor body runs.
        list.clickListener = this;
        list.changeListener = this;
        addChild(list);
    }

    protected SelectionPanel(GameRoot owner, String title, ClickListener listener) {
        this(owner);
        clickListener = listener;
        setTitle(title);
    }

    public SelectionPanel(GameRoot owner, String title, Object[] items, ClickListener listener) {
        this(owner);
        clickListener = listener;
        setTitle(title);
        list.setObjects(items);
    }

    public final void setItems(Object[] items, ClickListener listener) {
        list.setObjects(items);
        clickListener = listener;
    }

    protected final SelectList list = new SelectList(owner);
    protected IndexListener selectionListener;
    protected ClickListener clickListener;

    public final void select(int index) {
        list.select(index);
    }

    @Override
    protected final float heightFor(float width) {
        int n = list.getCells().size();
        // Three items of height 40 with spacing 8 need 136; at width 100 the cap is 76, so 76 is
        // used.
        float h = Math.min(n*Dimens.itemHeight + (n-1)*Dimens.spacing, width-3*Dimens.spacing);
        return h;
    }

    @Override
    protected final void layoutChildren(float x, float y, float width, float height) {
        list.place(x, y, width, height);
    }

    @Override
    public void onClick(int index) {
        // clickListener must be set by a titled constructor or by setItems before a click arrives.
        clickListener.onClick(index);
        close();
    }

    @Override
    public final void onIndex(int index) {
        // selectionListener is optional, and the panel closes either way.
        if (selectionListener != null) {
            selectionListener.onIndex(index);
        }
        close();
    }

    /**
     * Overrides the base teardown without calling it.
     */
    @Override
    public final void invalidate() {
        //empty
    }
}
