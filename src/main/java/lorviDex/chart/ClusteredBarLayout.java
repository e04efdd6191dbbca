package lorviDex.chart;

import lorviDex.geometry2.LayoutItem;

/**
 * A layout where children are distributed horizontally within the parent's 
 * total width, proportional to their values.
 */
final class ClusteredBarLayout extends BarLayout {
    
    final BarGroup group2;
    
    ClusteredBarLayout(BarGroup group) {
        super(group);
        this.group2 = group;
    }

    @Override
    protected final float computeSpan() {
        // Width left for bars after the gaps between them. Width 100, gap 5 and 3 children give
        // 90.
        return group2.width - (group2.gap * (group2.children.size() - 1));
    }

    @Override
    protected final void drawBar(LayoutItem line, float val) {
        // Each bar gets its value's share of the span. Values 1, 2, 3 with span 90 give widths 15,
        // 30, 45, placed at x, x+20 and x+55.
        float barWidth = (val / group2.total) * step;
        
        line.place(originX, originY, barWidth, group2.height);
        
        // Advance the horizontal origin for the next bar
        originX += barWidth + group2.gap;
    }
}
