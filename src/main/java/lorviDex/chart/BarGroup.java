package lorviDex.chart;

import lorviDex.geometry2.LayoutItem;
import lorviDex.marker.Recorded;
import java.util.ArrayList;
import java.util.List;

public final class BarGroup extends LayoutBase {

    private int mode; // 1 for ClusteredBarLayout, 2 for SpacedRun
    
    // Value of each child, by index
    final List<Float> values = new ArrayList<>();
    
    // The sum of all added values
    float total;
    
    // Space between neighbouring children
    public float gap; 
    
    /**
     * Initializes a BarGroup.
     * @param mode 1 or 2 selects how children are placed; other values place none
     */
    public BarGroup(int mode) {
        this.mode = mode;
        // -1 is the value computeExtent passes on when any child reports -1. Both dimensions keep
        // it until computeExtent runs.
        this.preferredSize.x = -1.0F;
        this.preferredSize.y = -1.0F;
    }

    /**
     * Adds a child and its requested value.
     */
    @Recorded
    public final void addBar(LayoutItem item, float value) {
        // total, children and values grow together, so values.get(i) belongs to children.get(i).
        // BarLayout relies on that pairing.
        this.total += value;
        this.children.add(item);
        this.values.add(value);
    }

    /**
     * Mode 1 sets only the preferred height. Every other mode, including ones that place ignores,
     * sets only the preferred width. Returns this.
     */
    public final LayoutBase computeExtent() {
        if(mode == 1){
            // Height is the tallest child's, or -1 as soon as a child's height is -1
            float maxY = -2.0F;
            for (LayoutItem child : children) {
                float h = child.getPreferredSize().y;

                if (h == -1.0F) {
                    maxY = h;
                    break;
                }

                maxY = Math.max(maxY, h);
            }
            this.preferredSize.y = maxY;

            return this;
        }
        
        // Width is the widest child's, or -1 as soon as a child's width is -1
        float maxX = 0;
        for (LayoutItem child : children) {
            float w = child.getPreferredSize().x;
            
            if (w == -1.0F) {
                maxX = w;
                break;
            }
            
            maxX = Math.max(maxX, w);
        }
        this.preferredSize.x = maxX;

        return this;
    }

    @Override
    public final void place(float x, float y, float width, float height) {
        // Bounds are stored before the layout runs, because BarLayout starts at this x and y and
        // ClusteredBarLayout divides this width.
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        
        BarLayout layout;
        
        switch (mode) {
            case 1:
                // Bars are laid out side by side within the group
                layout = new ClusteredBarLayout(this);
                break;
                
            case 2:
                layout = new SpacedRun(this);
                break;
                
            // Bounds are kept, but no children are placed.
            default:
                return;
        }

        layout.layout();
    }
}
