/*
 * One row of a list. It lays out its child widgets side by side by weight, draws a highlight
 * behind them and turns touches into clicks and long presses through a TapGesture. The child under
 * the touch is recorded at press and release. A click calls clickListener with the row index, and
 * when both touches hit the same child it also calls itemListener.onResize with the row index and
 * that child's index. BaseList uses this for header selection. Long presses go to
 * longClickListener with the row index.
 */
package lorviDex.selectlist;

import lorviDex.chart.BarGroup;
import lorviDex.gesture.TapGesture;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.ResizeListener;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

public class ListItem extends BaseWidget implements ClickListener, IndexListener
{
    /**
     * Drawn and laid out by this row itself, in list order.
     */
    public final List children = new ArrayList();
    public ClickListener clickListener;
    public IndexListener longClickListener;
    public int index;
    private final TapGesture gesture;
    
    /**
     * Set by BaseList.layout; it needs an entry for every child.
     */
    float[] widths;
    ResizeListener itemListener;
    /**
     * Index of the child under the touch at press and at release, or -1 when none.
     */
    private int pressIndex;
    private int releaseIndex;
    protected boolean highlighted = false;
    public boolean focused = false;
    
    public ListItem(GameRoot root, int index)
    {
        super(root);
        gesture = new TapGesture(this, this, this);
        this.index = index;
    }
    
    public final void addChild(BaseWidget view)
    {
        children.add(view);
    }
    
    @Override
    public void invalidate()
    {
        for (Object o : children) {
            
            BaseWidget view = (BaseWidget) o;
            view.invalidate();
        }
    }
    
    @Override
    public final void draw(Batch sb, float parentAlpha)
    {
        // The highlight wins over focus and press and uses the label color; focus or a press uses
        // the selection color.
        if (highlighted) {
            sb.setPackedColor(skin.labelColor);
            sb.draw(sharedBatch, x, y, width, height);
            
        } else if (focused || gesture.pressed) {
    
            sb.setPackedColor(skin.selectionColor);
            sb.draw(sharedBatch, x, y, width, height);
        }
        
        for (Object o : children) {
            ((BaseWidget) o).draw(sb, parentAlpha);
        }
    }
    
    @Override
    public final void layout()
    {
        float offset = Dimens.spacing;
        
        BarGroup parent = new BarGroup(1);
        parent.gap = offset;
        
        // Each child is a bar weighted by widths[i], with one spacing between bars.
        for (int i = 0, childrenSize = children.size(); i < childrenSize; i++) {
            parent.addBar((BaseWidget) children.get(i), widths[i]);
        }
        
        parent.computeExtent();
        parent.place(x, y, width, height);
    }
    
    @Override
    public final void onShow()
    {
        // Drops any gesture in progress when the row is shown.
        gesture.cancel();
    }
    
    @Override
    public final boolean touchDown(float localX, float localY, int pointer)
    {
        pressIndex = indexAt(localX, localY);
        gesture.press(pointer);
        
        return true;
    }
    
    @Override
    public final void touchDragged(float localX, float localY)
    {
        gesture.onDrag(localX, localY);
    }
    
    @Override
    public final void touchUp(float localX, float localY, int pointer)
    {
        releaseIndex = indexAt(localX, localY);
        gesture.release();
    }
    
    @Override
    public void onClick(int pointer)
    {
        if (clickListener != null)
            clickListener.onClick(index);
        
        // Example: press and release on cell 2 call onResize(index, 2); a release on cell 3 or
        // outside every cell makes no call.
        if (itemListener != null && releaseIndex == pressIndex && releaseIndex != -1)
            itemListener.onResize(index, releaseIndex);
    }
    
    @Override
    public final void onIndex(int pointer)
    {
        if (longClickListener != null)
            longClickListener.onIndex(index);
    }
    
    private int indexAt(float localX, float localY)
    {
        // Touch coordinates are moved into the space of x and y, which is where each child's
        // containsPoint is tested.
        float globalX = localX + x;
        float globalY = localY + y;
        
        for (int i = 0; i < children.size(); i++) {
            BaseWidget child = (BaseWidget) children.get(i);
            
            if (child.containsPoint(globalX, globalY))
                return i;
        }
        
        return -1;
    }
}
