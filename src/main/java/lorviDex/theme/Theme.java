/*
 * Base for chart colour themes: a set of shared colour constants plus abstract factories that each
 * return the style object for one chart part. init builds the frame once through the overridable
 * createFrame, so a subclass that overrides init must call super.init() before it relies on frame.
 * The grid part of a frame comes from createGridStyle, which subclasses may replace.
 */
package lorviDex.theme;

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

public abstract class Theme {

    public static final PackedColor darkGray  = PackedColor.fromRgb(46, 46, 46);
    public static final PackedColor lightGray = PackedColor.fromRgb(220, 220, 220);
    
    public static final PackedColor red       = PackedColor.fromRgb(211, 41, 41); 
    public static final PackedColor green     = PackedColor.fromRgb(65, 221, 41);
    public static final PackedColor blue      = PackedColor.fromRgb(41, 101, 211);
    public static final PackedColor yellow    = PackedColor.fromRgb(246, 239, 75);
    public static final PackedColor magenta   = PackedColor.fromRgb(229, 101, 216);
    public static final PackedColor cyan      = PackedColor.fromRgb(41, 211, 197);
    
    public static final PackedColor white     = PackedColor.fromRgb(255, 255, 255);
    public static final PackedColor black     = PackedColor.fromRgb(0, 0, 0);
    
    public Link frame;
    public PackedColor accentColor, highlightColor;
    
    /**
     * An instance field, so each theme gets its own shadow value and a subclass can reassign it.
     */
    public PackedColor shadow = PackedColor.fromArgb(130, 0, 0, 0);

    /**
     * ThemeFactory calls this after construction, so subclass field initialisers have already run
     * when createFrame uses them.
     */
    protected void init() {
        frame = createFrame();
    }
    
    /**
     * Default grid entry, which ClassicTheme and DarkTheme use in their frames; SolarizedDark and
     * SolarizedLight override it.
     */
    protected Entry createGridStyle() {
        return new Entry(
            PackedColor.fromRgb(42, 42, 42),
            PackedColor.fromRgb(255, 255, 255), 
            PackedColor.fromRgb(0, 255, 0)
        );
    }

    /**
     * init stores the result in frame; each implementation builds a new Link per call.
     */
    protected abstract Link createFrame();
    public abstract Style createTooltipStyle();
    public abstract Link createBarStyle();
    public abstract Link createLineStyle();
    public abstract Triple createLegendStyle();
    public abstract HeaderStyle createHeaderStyle();
    public abstract Pair createSeriesStyle();
    public abstract TitleStyle createTitleStyle();
    public abstract LabelStyle createLabelStyle();
    public abstract PackedColor getBackgroundColor();
    public abstract PackedColor getGridColor();
    public abstract Link createHighlightStyle();
    public abstract Quad createMarkerStyle();
    public abstract Quad createHoverMarkerStyle();
    public abstract PackedColor getSelectionColor();
}
