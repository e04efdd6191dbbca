/*
 * Theme that ThemeFactory returns for any unmatched code, built the same way as ClassicTheme:
 * fixed colours plus two instance colours, a frame made in init, and factories that each return a
 * new style object. It also owns createDefaultHeaderStyle, a static helper that ClassicTheme
 * reuses, so the header colours are defined once for both themes. createLegendStyle reads frame,
 * so it needs init to have run.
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

public final class DarkTheme extends Theme {

    /**
     * Set during construction; createFrame reads them, which works because ThemeFactory calls init
     * after the constructor finishes.
     */
    private final PackedColor lightGray3 = PackedColor.fromRgb(229, 229, 229);
    private final PackedColor slate = PackedColor.fromRgb(78, 77, 92);

    /**
     * Once super.init() has built frame, these two assignments fill in the remaining Theme fields.
     */
    @Override
    public final void init() {
        super.init();

        this.accentColor = PackedColor.fromRgb(42, 51, 63);
        this.highlightColor = PackedColor.fromRgb(5, 126, 144);
    }
    
    /**
     * The grid part comes from Theme's default createGridStyle, which this class does not
     * override.
     */
    @Override
    public final Link createFrame() {
        return new Link(new Entry(
            PackedColor.fromRgb(86, 86, 98),
            lightGray3, 
            slate),
            createGridStyle()
        );
    }
    
    /**
     * The third colour is built with fromArgb and four arguments, unlike the other two.
     */
    @Override
    public final Style createTooltipStyle() {
        return new Style(
            PackedColor.fromRgb(150, 150, 150),
            PackedColor.fromRgb(255, 255, 255),
            PackedColor.fromArgb(100, 0, 0, 150)
        );
    }

    @Override
    public final Link createBarStyle() {
        return new Link(
            new Entry(PackedColor.fromRgb(86, 23, 23), lightGray3, slate), 
            new Entry(PackedColor.fromRgb(255, 0, 0), lightGray3, slate)
        );
    }

    @Override
    public final Link createLineStyle() {
        return new Link(
            new Entry(PackedColor.fromRgb(114, 74, 4), lightGray3, slate), 
            new Entry(PackedColor.fromRgb(255, 210, 0), PackedColor.fromRgb(0, 0, 0), slate)
        );
    }

    /**
     * ClassicTheme reads frame.head, but this takes its third colour from frame.tail; both need
     * the frame that init sets.
     */
    @Override
    public final Triple createLegendStyle() {
        return new Triple(
            PackedColor.fromRgb(41, 42, 48), 
            PackedColor.fromRgb(38, 47, 93), 
            this.frame.tail.extra
        );
    }

    @Override
    public final HeaderStyle createHeaderStyle() {
        return createDefaultHeaderStyle();
    }

    /**
     * Protected and static, so ClassicTheme in the same package can call it without a DarkTheme
     * instance; each call returns a new HeaderStyle.
     */
    protected static HeaderStyle createDefaultHeaderStyle() {
        return new HeaderStyle(
            PackedColor.fromRgb(250, 31, 20),
            PackedColor.fromRgb(105, 23, 23), 
            PackedColor.fromRgb(250, 210, 20),
            PackedColor.fromRgb(110, 63, 19),
            PackedColor.fromRgb(121, 252, 19),
            PackedColor.fromRgb(40, 58, 22),
            PackedColor.fromArgb(80, 200, 0, 0)
        );
    }

    @Override
    public final Pair createSeriesStyle() {
        return new Pair(
            PackedColor.fromRgb(25, 81, 90),
            PackedColor.fromRgb(66, 226, 249)
        );
    }

    @Override
    public final TitleStyle createTitleStyle() {
        return new TitleStyle(
            PackedColor.fromRgb(0, 255, 0),
            PackedColor.fromRgb(21, 21, 21), 
            PackedColor.fromRgb(149, 165, 166), 
            PackedColor.fromArgb(200, 200, 0, 0),
            PackedColor.fromArgb(90, 52, 152, 219)
        );
    }

    @Override
    public final LabelStyle createLabelStyle() {
        return new LabelStyle(
            PackedColor.fromRgb(52, 73, 94),
            PackedColor.fromRgb(44, 62, 80),
            PackedColor.fromRgb(192, 57, 43)
        );
    }


    @Override
    public final PackedColor getBackgroundColor() {
        return PackedColor.fromRgb(255, 255, 255);
    }

    @Override
    public final PackedColor getGridColor() {
        return PackedColor.fromRgb(22, 26, 33);
    }

    /**
     * The two entries share their second colour; their first colours differ in the first and third
     * arguments to fromArgb.
     */
    @Override
    public final Link createHighlightStyle() {
        return new Link(
            new Entry(PackedColor.fromArgb(60, 39, 174, 96), lightGray3),
            new Entry(PackedColor.fromArgb(255, 39, 194, 96), lightGray3)
        );
    }

    @Override
    public final Quad createMarkerStyle() {
        return new Quad(
            PackedColor.fromRgb(14, 145, 164),
            PackedColor.fromRgb(84, 116, 163),
            PackedColor.fromRgb(227, 227, 227), 
            PackedColor.fromRgb(255, 255, 255)
        );
    }

    /**
     * Same first and third colours as createMarkerStyle; only the second and fourth change.
     */
    @Override
    public final Quad createHoverMarkerStyle() {
        return new Quad(
            PackedColor.fromRgb(14, 145, 164),
            PackedColor.fromRgb(47, 60, 82), 
            PackedColor.fromRgb(227, 227, 227), 
            PackedColor.fromRgb(100, 100, 100)
        );
    }

    @Override
    public final PackedColor getSelectionColor() {
        return PackedColor.fromRgb(0, 255, 0);
    }
}
