/*
 * Variant of SolarizedDark that reuses its palette constants and overrides every factory except
 * the final createTooltipStyle. Its init runs the parent's init, which builds frame through this
 * class's own createFrame and createGridStyle, and then replaces the accent and highlight colours
 * the parent has just set.
 */
package lorviDex.themes;

import lorviDex.color.PackedColor;
import lorviDex.tuple.Entry;
import lorviDex.tuple.HeaderStyle;
import lorviDex.tuple.LabelStyle;
import lorviDex.tuple.Link;
import lorviDex.tuple.Pair;
import lorviDex.tuple.Quad;
import lorviDex.tuple.TitleStyle;
import lorviDex.tuple.Triple;

public final class SolarizedLight extends SolarizedDark {

    /**
     * The parent's init sets accentColor to base02 and highlightColor to base01; these lines must
     * stay after super.init(), or those values win.
     */
    @Override
    public final void init() {
        super.init();
        this.accentColor = base2;
        this.highlightColor = base1;
    }

    /**
     * Reached through Theme.init during super.init(); the createGridStyle call here resolves to
     * this class's override.
     */
    @Override
    public final Link createFrame() {
        return new Link(
            new Entry(base2, base02, base0),
            createGridStyle()
        );
    }
    
    @Override
    public final Entry createGridStyle() {
        return new Entry(
            blue2, 
            base03, 
            base1
        );
    }

    /**
     * Same entries as SolarizedDark.createBarStyle, but as an override, editing the parent's
     * version no longer changes this theme.
     */
    @Override
    public final Link createBarStyle() {
        return new Link(
            new Entry(darkRed, base3, base00), 
            new Entry(red2, base3, orange)
        );
    }
    
    /**
     * Likewise the same as the parent's line style, but kept as a separate override.
     */
    @Override
    public final Link createLineStyle() {
        return new Link( 
            new Entry(darkBrown, base3, base00), 
            new Entry(yellow2, base3, base00)
        );
    }
    
    /**
     * Built only from palette constants, so it does not depend on frame.
     */
    @Override
    public final Triple createLegendStyle() {
        return new Triple(base2, darkBlue, blue2);
    }

    @Override
    public final HeaderStyle createHeaderStyle() {
        return new HeaderStyle(
            brightRed,
            darkRed, 
            brightOrange,
            darkBrown,
            brightGreen,
            darkGreen,
            PackedColor.fromArgb(80, 200, 0, 0)
        );
    }

    @Override
    public final Pair createSeriesStyle() {
        return new Pair(base1, blue2);
    }

    @Override
    public final TitleStyle createTitleStyle() {
        return new TitleStyle(
            base01,
            base3, 
            base0, 
            PackedColor.fromArgb(200, 200, 0, 0),
            PackedColor.fromArgb(90, 52, 152, 219)
        );
    }

    @Override
    public final LabelStyle createLabelStyle() {
        return new LabelStyle(
            base2,
            base3,
            red2
        );
    }

    /**
     * Returns base03, the colour that SolarizedDark uses for its grid.
     */
    @Override
    public final PackedColor getBackgroundColor() {
        return base03;
    }

    @Override
    public final PackedColor getGridColor() {
        return base3;
    }

    @Override
    public final Link createHighlightStyle() {
        return new Link(
            new Entry(base3, base02),
            new Entry(green2, base03)
        );
    }

    @Override
    public final Quad createMarkerStyle() {
        return new Quad(
            base03,
            blue2,
            base01, 
            base02
        );
    }

    @Override
    public final Quad createHoverMarkerStyle() {
        return new Quad(
            base03,
            mutedBase, 
            base01, 
            base00
        );
    }
    
    @Override
    public final PackedColor getSelectionColor() {
        return base03;
    }
}
