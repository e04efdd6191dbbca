package lorviDex.chart;

import lorviDex.geometry2.LayoutItem;

/**
 * An abstract layout that places each child of a group, passing along
 * the value associated with that child.
 */
abstract class BarLayout {

    /** The current position */
    protected float originX, originY;
    
    /** The span returned by computeSpan() */
    float step;

    // The group whose children are laid out
    final BarGroup group;

    BarLayout(BarGroup group) {
        this.group = group;
    }
    
    /**
     * step is computed once per pass and the origin is reset to the group's corner, so repeated
     * calls place children the same way.
     */
    public final void layout() {
        this.step = computeSpan();
        this.originX = group.x;  // Reset position to start of bounds
        this.originY = group.y;

        int cc = group.children.size();
        for(int x = 0; x < cc; ++x) {
            // values is read by the children's index, so it must hold at least as many entries as
            // children.
            float val = group.values.get(x);
            LayoutItem line = group.children.get(x);
            drawBar(line, val);
        }
    }

    protected abstract float computeSpan();

    /**
     * Handles the placement of a single child.
     */
    protected abstract void drawBar(LayoutItem line, float val);
}
