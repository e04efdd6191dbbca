/*
 * Concrete theme whose factories each build a new style object from fixed RGB and ARGB values and
 * two instance colours. init first runs Theme.init, which builds frame through createFrame and the
 * inherited createGridStyle, and then sets the accent and highlight colours. The legend style
 * reads from frame, so it works only after init. The header style is borrowed from DarkTheme, so
 * the two themes share it.
 */
package lorviDex.themes;

import lorviDex.color.PackedColor;
import lorviDex.tuple.Entry;
import lorviDex.tuple.HeaderStyle;
import lorviDex.tuple.LabelStyle;
import lorviDex.tuple.Link;
import lorviDex.tuple.Pair;
import lorviDex.tuple.Quad;
import lorviDex.tuple.Style;
import lorviDex.tuple.TitleStyle;
import lorviDex.tuple.Triple;
import lorviDex.theme.Theme;

public final class ClassicTheme extends Theme {

    /**
     * Set during construction, before ThemeFactory calls init, so every factory below can use
     * these two colours.
     */
    private final PackedColor lightGray2 = PackedColor.fromRgb(229, 229, 229);
    private final PackedColor slate = PackedColor.fromRgb(78, 77, 92);
    
    /**
     * Widens Theme.init to public; super.init() runs first so that frame exists before anything
     * reads it.
     */
    @Override
    public final void init() {
        super.init();

        this.accentColor = PackedColor.fromRgb(180, 180, 180);
        this.highlightColor = PackedColor.fromRgb(20, 20, 20);
    }
    
    /**
     * This class does not override createGridStyle, so the second part of the frame is Theme's
     * default grid entry.
     */
    @Override
    public final Link createFrame() {
        return new Link(new Entry(
            PackedColor.fromRgb(240, 240, 240),
            PackedColor.fromRgb(0, 0, 0), 
            PackedColor.fromRgb(0, 0, 0)),
            createGridStyle()
        );
    }
    
    @Override
    public final Style createTooltipStyle() {
        return new Style(
            PackedColor.fromRgb(0, 0, 0),
            PackedColor.fromRgb(30, 30, 30),
            PackedColor.fromArgb(100, 50, 50, 50)
        );
    }
    
    /**
     * Both entries share their second and third colours; only the first colour differs between
     * them.
     */
    @Override
    public final Link createBarStyle() {
        return new Link(
            new Entry(PackedColor.fromRgb(86, 23, 23), lightGray2, slate), 
            new Entry(PackedColor.fromRgb(255, 0, 0), lightGray2, slate)
        );
    }
    
    /**
     * Unlike the bar style, the second entry also changes its middle colour, to black.
     */
    @Override
    public final Link createLineStyle() {
        return new Link(
            new Entry(PackedColor.fromRgb(114, 74, 4), lightGray2, slate), 
            new Entry(PackedColor.fromRgb(255, 210, 0), PackedColor.fromRgb(0, 0, 0), slate)
        );
    }
    
    /**
     * this.frame is null until init has run, so calling this earlier throws a
     * NullPointerException.
     */
    @Override
    public final Triple createLegendStyle() {
        return new Triple(
            PackedColor.fromRgb(180, 180, 180), 
            PackedColor.fromRgb(38, 47, 93), 
            this.frame.head.extra
        );
    }

    /**
     * Reuses DarkTheme's static header colours; editing createDefaultHeaderStyle changes both
     * themes.
     */
    @Override
    public final HeaderStyle createHeaderStyle() {
        return DarkTheme.createDefaultHeaderStyle();
    }

    @Override
    public final Pair createSeriesStyle() {
        return new Pair(
            PackedColor.fromArgb(30, 0, 0, 0),
            PackedColor.fromArgb(255, 0, 0, 0)
        );
    }

    @Override
    public final TitleStyle createTitleStyle() {
        return new TitleStyle(
            PackedColor.fromRgb(0, 0, 0),
            PackedColor.fromRgb(240, 240, 240), 
            PackedColor.fromRgb(20, 20, 20), 
            PackedColor.fromArgb(200, 200, 0, 0),
            PackedColor.fromArgb(90, 52, 152, 219)
        );
    }

    @Override
    public final LabelStyle createLabelStyle() {
        return new LabelStyle(
            PackedColor.fromRgb(255, 255, 255),
            PackedColor.fromRgb(200, 200, 200),
            PackedColor.fromRgb(0, 0, 0)
        );
    }

    @Override
    public final PackedColor getBackgroundColor() {
        return PackedColor.fromRgb(0, 0, 0);
    }

    @Override
    public final PackedColor getGridColor() {
        return PackedColor.fromRgb(200, 200, 200);
    }

    /**
     * Uses the two-argument Entry constructor, unlike the three-colour entries above.
     */
    @Override
    public final Link createHighlightStyle() {
        return new Link(
            new Entry(PackedColor.fromRgb(150, 150, 150), lightGray2),
            new Entry(PackedColor.fromRgb(0, 0, 0), lightGray2)
        );
    }

    @Override
    public final Quad createMarkerStyle() {
        return new Quad(
            PackedColor.fromRgb(200, 200, 200),
            PackedColor.fromRgb(0, 0, 0),
            PackedColor.fromRgb(0, 0, 0), 
            PackedColor.fromRgb(255, 255, 255)
        );
    }

    /**
     * Differs from createMarkerStyle only in its second and fourth colours.
     */
    @Override
    public final Quad createHoverMarkerStyle() {
        return new Quad(
            PackedColor.fromRgb(200, 200, 200),
            PackedColor.fromRgb(200, 200, 200), 
            PackedColor.fromRgb(0, 0, 0), 
            PackedColor.fromRgb(50, 50, 50)
        );
    }

    @Override
    public final PackedColor getSelectionColor() {
        return PackedColor.fromRgb(0, 0, 0);
    }
}
