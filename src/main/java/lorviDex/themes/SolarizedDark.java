/*
 * Theme built from a palette of public static colours that SolarizedLight also reuses through
 * inheritance. init sets the accent and highlight colours after Theme.init builds frame, and
 * createFrame calls createGridStyle through virtual dispatch, so a subclass's grid override is
 * what ends up in the frame. Unlike ClassicTheme and DarkTheme, no factory here reads frame, so
 * only frame, accentColor and highlightColor depend on init having run. The class is not final and
 * createTooltipStyle is its only final method, so SolarizedLight inherits that one unchanged.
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

public class SolarizedDark extends Theme {

    /**
     * Public so that subclasses and other code can use the palette directly; each value is created
     * once, when the class is initialised.
     */
    public static final PackedColor base03 = PackedColor.fromRgb(0, 43, 54);
    public static final PackedColor base02 = PackedColor.fromRgb(7, 54, 66);
    
    public static final PackedColor base01 = PackedColor.fromRgb(88, 110, 117);
    public static final PackedColor base00 = PackedColor.fromRgb(101, 123, 131);
    public static final PackedColor base0 = PackedColor.fromRgb(131, 148, 150);
    public static final PackedColor base1 = PackedColor.fromRgb(147, 161, 161);
    
    public static final PackedColor base2 = PackedColor.fromRgb(238, 232, 213);
    public static final PackedColor base3 = PackedColor.fromRgb(253, 246, 227);

    public static final PackedColor mutedBase = PackedColor.fromRgb(180, 175, 161);
    public static final PackedColor slateGray = PackedColor.fromRgb(43, 46, 57);
    
    public static final PackedColor yellow2 = PackedColor.fromRgb(181, 137, 0);
    public static final PackedColor brightOrange = PackedColor.fromRgb(255, 162, 0);
    public static final PackedColor darkBrown = PackedColor.fromRgb(75, 59, 21);
    public static final PackedColor orange = PackedColor.fromRgb(203, 75, 22);
    
    public static final PackedColor red2 = PackedColor.fromRgb(220, 50, 47);
    public static final PackedColor brightRed = PackedColor.fromRgb(255, 0, 0); 
    public static final PackedColor darkRed = PackedColor.fromRgb(77, 17, 16);
    
    public static final PackedColor magenta2 = PackedColor.fromRgb(211, 54, 130);
    public static final PackedColor violet = PackedColor.fromRgb(108, 113, 196);
    public static final PackedColor blue2 = PackedColor.fromRgb(38, 139, 210);
    public static final PackedColor darkBlue = PackedColor.fromRgb(19, 70, 106);
    
    public static final PackedColor cyan2 = PackedColor.fromRgb(42, 161, 152);
    
    public static final PackedColor green2 = PackedColor.fromRgb(133, 153, 0); 
    public static final PackedColor brightGreen = PackedColor.fromRgb(145, 222, 0);
    public static final PackedColor darkGreen = PackedColor.fromRgb(66, 77, 0);
    
    /**
     * On a SolarizedLight this runs inside that class's init, which then overwrites the two
     * assignments below.
     */
    @Override
    public void init() {
        super.init();
        this.accentColor = base02;
        this.highlightColor = base01;
    }

    /**
     * createGridStyle is dispatched on the runtime class, so in a subclass that overrides it the
     * frame gets that subclass's grid entry.
     */
    @Override
    public Link createFrame() {
        return new Link(
            new Entry(slateGray, base0, base00), 
            createGridStyle()
        );
    }

    /**
     * Replaces Theme's default grid entry and widens it to public.
     */
    @Override
    public Entry createGridStyle() {
        return new Entry(
            blue2, 
            base3, 
            slateGray
        );
    }
    
    /**
     * Final, so SolarizedLight, which overrides every other method, shares this tooltip style.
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
    public Link createBarStyle() {
        return new Link(
            new Entry(darkRed, base3, base00), 
            new Entry(red2, base3, orange)
        ); 
    }

    @Override
    public Link createLineStyle() {
        return new Link( 
            new Entry(darkBrown, base3, base00), 
            new Entry(yellow2, base3, base00)
        );
    }

    /**
     * Built from palette constants only, so unlike ClassicTheme and DarkTheme it does not need
     * frame and can be called before init.
     */
    @Override
    public Triple createLegendStyle() {
        return new Triple(base02, darkBlue, blue2);
    }

    /**
     * Uses the same seventh colour as DarkTheme's shared header style, but its own first six.
     */
    @Override
    public HeaderStyle createHeaderStyle() {
        return new HeaderStyle(
            red2,
            darkRed, 
            yellow2,
            darkBrown,
            green2,
            darkGreen,
            PackedColor.fromArgb(80, 200, 0, 0)
        );
    }

    @Override
    public Pair createSeriesStyle() {
        return new Pair(slateGray, blue2);
    }

    /**
     * The last two colours match those in the ClassicTheme and DarkTheme title styles.
     */
    @Override
    public TitleStyle createTitleStyle() {
        return new TitleStyle(
            green2,
            base02, 
            base01, 
            PackedColor.fromArgb(200, 200, 0, 0),
            PackedColor.fromArgb(90, 52, 152, 219)
        );
    }

    @Override
    public LabelStyle createLabelStyle() {
        return new LabelStyle(
            base02,
            base03,
            red2);
    }

    @Override
    public PackedColor getBackgroundColor() {
        return base0;
    }

    @Override
    public PackedColor getGridColor() {
        return base03;
    }

    /**
     * Uses two-colour entries, like the highlight styles of the other themes.
     */
    @Override
    public Link createHighlightStyle() {
        return new Link(
            new Entry(base03, base0),
            new Entry(green2, base03)
        );
    }

    @Override
    public Quad createMarkerStyle() {
        return new Quad(
            base01,
            blue2,
            base2, 
            base3
        );
    }

    @Override
    public Quad createHoverMarkerStyle() {
        return new Quad(
            base01,
            darkBlue, 
            base2, 
            base0
        );
    }
    
    @Override
    public PackedColor getSelectionColor() {
        return blue2;
    }
}
