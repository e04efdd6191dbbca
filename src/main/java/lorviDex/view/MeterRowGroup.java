/*
 * Moves the cells and the value bar of the base row into a horizontal scroll pane, so a row wider
 * than the panel can scroll. layout gives each cell a fixed width from Dimens. The touch handlers
 * lock scrolling while any cell is being dragged and release the lock on other touches.
 */
package lorviDex.view;

import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.scroll.HorizontalScrollPane;
import lorviDex.slider2.SliderView;

public final class MeterRowGroup extends MeterRow
{
    private final HorizontalScrollPane levelMeter;

    public MeterRowGroup(GameRoot root,int changeCount)
    {
        super(root,changeCount);
        levelMeter=new HorizontalScrollPane(root);
        SliderView arr[]=cells;
        int len=arr.length;
        for (int i = 0; i<len; i++)
        {
            levelMeter.appendChild(arr[i]);
        }
        // Removes the cells and bar that the base constructor added as direct children, so they
        // exist only inside the scroll pane.
        children.clear();
        addChild(levelMeter);
        levelMeter.appendChild(valueBar);
    }

    @Override
    public final void layout()
    {
        float ox=Dimens.cellWidth;
        float off=this.x;
        SliderView[] arr=cells;
        for (SliderView item:arr)
        {
            item.place(off,y,ox,height);
            off+=ox;
        }

        // Set size
        float s=off-this.x-ox;
        valueBar.place(this.x,y,s,height);
        levelMeter.place(this.x,y,width,height);
    }

    @Override
    public final boolean onTouchUp(int x1,int y1,int pointer,int button)
    {
        boolean bool=super.onTouchUp(x1,y1,pointer,button);
        SliderView[] arr=cells;
        SliderView current;
        for(SliderView item:arr)
        {
            current=item;
            // A cell that is still dragging keeps the pane locked and consumes the event.
            if(current.dragging)
            {
                levelMeter.locked=true;
                return true;
            }
        }
        levelMeter.locked=false;
        return bool;
    }

    @Override
    public final boolean onTouchDown(int x1,int y1,int pointer)
    {
        return super.onTouchDown(x1,y1,pointer);
    }

    @Override
    public final boolean onTouchDragged(int x1,int y1,int pointer,int button)
    {
        SliderView[] arr=cells;
        for(SliderView item:arr)
        {
            // Every cell receives the drag, and then scrolling is unlocked before the base class
            // handles it.
            item.onTouchDragged(x1,y1,pointer,button);
        }
        levelMeter.locked=false;
        return super.onTouchDragged(x1,y1,pointer,button);
    }
}
