/*
 * Reads each color of a source theme and stores its float form from colorToFloat. Alongside these
 * it keeps fixed colors built from literal components and the grid color split into red, green and
 * blue fractions. Composite styles are rebuilt element by element into new tuples of the same
 * type, with every element cast to PackedColor first, so an element of any other type makes the
 * constructor throw ClassCastException. Frames go through convertFrame, which converts the head
 * and tail triples of a Link.
 */
package lorviDex.ui;

import static lorviDex.color.PackedColor.fromArgb;
import static lorviDex.color.PackedColor.fromRgb;
import static lorviDex.ui.ColorUtil.colorToFloat;
import static lorviDex.ui.ColorUtil.rgbToFloat;

import lorviDex.color.PackedColor;
import lorviDex.tuple.Link;
import lorviDex.tuple.Pair;
import lorviDex.tuple.Quad;
import lorviDex.tuple.TitleStyle;
import lorviDex.tuple.HeaderStyle;
import lorviDex.tuple.Entry;
import lorviDex.tuple.Style;
import lorviDex.tuple.Triple;
import lorviDex.tuple.LabelStyle;

/**
 * Converts the colors of a lorviDex.theme.Theme into float colors once, at construction. Later
 * changes to the source theme are not seen.
 */
public final class Theme {
    public final int packedColor;
    public final float shadowColor, borderColor, labelColor,
            selectionColor, hoverColor, accentColor, highlightColor,
            darkColor, fontColor, lineWidth, errorColor, red, green, blue;
    /**
     * whiteColor is the only float color that is not final, so it can be reassigned after
     * construction.
     */
    public float whiteColor;
    public final Quad topStyle, bottomStyle;
    public final Link normalFrame, hoverFrame, pressedFrame, disabledFrame, focusFrame;
    public final Style scrollStyle;
    public final Triple checkStyle;
    public final HeaderStyle panelStyle;
    public final Pair radioStyle;
    public final TitleStyle menuStyle;
    public final LabelStyle toggleStyle;

    public Theme(lorviDex.theme.Theme ui) {
        PackedColor bg = ui.getGridColor();
        // Channels become fractions in 0..1; 255 gives 1.0 and 128 gives about 0.502.
        red = bg.getRed() / 255f;
        green = bg.getGreen() / 255f;
        blue = bg.getBlue() / 255f;
        errorColor = colorToFloat(fromRgb(180, 0, 0));
        selectionColor = colorToFloat(fromArgb(80, 0, 0xab, 0xfd));
        highlightColor = colorToFloat(fromArgb(127, 0xff, 0xff, 0xff));
        borderColor = colorToFloat(fromRgb(220, 220, 220));
        shadowColor = colorToFloat(fromArgb(200, 0, 0, 0));
        fontColor = colorToFloat(ui.accentColor);
        labelColor = colorToFloat(ui.highlightColor);
        accentColor = colorToFloat(ui.shadow);
        hoverColor = colorToFloat(fromArgb(100, 100, 100, 180));
        int argb = ui.getBackgroundColor().packed;
        // move alpha from the top byte to the bottom byte
        packedColor = (argb & 0x00FFFFFF) << 8 | argb >>> 24;
        whiteColor = rgbToFloat(255, 255, 255);
        lineWidth = colorToFloat(ui.getSelectionColor());
        darkColor = colorToFloat(fromRgb(10, 10, 10));
        Quad markerStyle = ui.createMarkerStyle();
        topStyle = new Quad(colorToFloat((PackedColor) markerStyle.first), colorToFloat((PackedColor) markerStyle.second),
                colorToFloat((PackedColor) markerStyle.third), colorToFloat((PackedColor) markerStyle.fourth));
        // markerStyle is reused for the hover marker style once topStyle has been built from it.
        markerStyle = ui.createHoverMarkerStyle();
        bottomStyle = new Quad(colorToFloat((PackedColor) markerStyle.first), colorToFloat((PackedColor) markerStyle.second),
                colorToFloat((PackedColor) markerStyle.third), colorToFloat((PackedColor) markerStyle.fourth));
        normalFrame = convertFrame(ui.frame);
        hoverFrame = convertFrame(ui.createBarStyle());
        pressedFrame = convertFrame(ui.createLineStyle());
        disabledFrame = convertFrame(ui.createHighlightStyle());
        // focusFrame is based on ui.frame but keeps only the head's value; the head's key and
        // extra are passed as null, and the tail is taken whole.
        focusFrame = convertFrame(new Link(new Entry(null, ui.frame.head.value, null), ui.frame.tail));
        Style scrollStyle1 = ui.createTooltipStyle();
        scrollStyle = new Style(colorToFloat((PackedColor) scrollStyle1.first), colorToFloat((PackedColor) scrollStyle1.second),
                colorToFloat((PackedColor) scrollStyle1.third));
        Triple checkStyle1 = ui.createLegendStyle();
        checkStyle = new Triple(colorToFloat((PackedColor) checkStyle1.first), colorToFloat((PackedColor) checkStyle1.second),
                colorToFloat((PackedColor) checkStyle1.third));
        HeaderStyle panelStyle1 = ui.createHeaderStyle();
        // Every element of each style is converted: seven for the header style and five for the
        // title style.
        panelStyle = new HeaderStyle(colorToFloat((PackedColor) panelStyle1.first), colorToFloat((PackedColor) panelStyle1.second),
                colorToFloat((PackedColor) panelStyle1.third), colorToFloat((PackedColor) panelStyle1.fourth),
                colorToFloat((PackedColor) panelStyle1.fifth), colorToFloat((PackedColor) panelStyle1.sixth),
                colorToFloat((PackedColor) panelStyle1.seventh));
        Pair radioStyle1 = ui.createSeriesStyle();
        radioStyle = new Pair(colorToFloat((PackedColor) radioStyle1.first), colorToFloat((PackedColor) radioStyle1.second));
        TitleStyle menuStyle1 = ui.createTitleStyle();
        menuStyle = new TitleStyle(colorToFloat((PackedColor) menuStyle1.first), colorToFloat((PackedColor) menuStyle1.second),
                colorToFloat((PackedColor) menuStyle1.third), colorToFloat((PackedColor) menuStyle1.fourth),
                colorToFloat((PackedColor) menuStyle1.fifth));
        LabelStyle toggleStyle1 = ui.createLabelStyle();
        toggleStyle = new LabelStyle(colorToFloat((PackedColor) toggleStyle1.first), colorToFloat((PackedColor) toggleStyle1.second),
                colorToFloat((PackedColor) toggleStyle1.third));
    }

    /**
     * Builds a new Entry and leaves the argument unchanged. Key, value and extra must each be a
     * PackedColor.
     */
    public static Entry convertColorTriple(Entry t) {
        return new Entry(
                colorToFloat((PackedColor) t.key),
                colorToFloat((PackedColor) t.value),
                colorToFloat((PackedColor) t.extra)
        );
    }

    private static Link convertFrame(Link frame) {
        // Each half goes through convertColorTriple, so the PackedColor requirement applies to all
        // six entries of the frame.
        return new Link(
                convertColorTriple(frame.head),
                convertColorTriple(frame.tail)
        );
    }
}
