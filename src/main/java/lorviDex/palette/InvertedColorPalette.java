/*
 * Extends the base palette's input types with eight inverted entries appended after ColorPalette's
 * eight, so positions 0..7 stay identical; output colours are inherited unchanged.
 */
package lorviDex.palette;

import lorviDex.mixer.NamedChannelRange;
import lorviDex.theme.Theme;

import java.util.List;

public final class InvertedColorPalette extends ColorPalette {

    /**
     * {@inheritDoc}
     */
    @Override
    public final List getInputTypes() {
        // The base method returns a fresh ArrayList, so appending to it here leaves other
        // palettes' lists untouched.
        List list = new ColorPalette().getInputTypes();
        // Each inverted entry puts darkGray first and the named colour second, so Black Inv is the
        // same pair as Black.
        list.add(new NamedChannelRange("Black Inv", Theme.darkGray, Theme.white));
        list.add(new NamedChannelRange("Red Inv", Theme.darkGray, Theme.red));
        list.add(new NamedChannelRange("Green Inv", Theme.darkGray, Theme.green));
        list.add(new NamedChannelRange("Yellow Inv", Theme.darkGray, Theme.yellow));
        list.add(new NamedChannelRange("Blue Inv", Theme.darkGray, Theme.blue));
        list.add(new NamedChannelRange("Magenta Inv", Theme.darkGray, Theme.magenta));
        list.add(new NamedChannelRange("Cyan Inv", Theme.darkGray, Theme.cyan));
        list.add(new NamedChannelRange("White Inv", Theme.darkGray, Theme.white));
        return list;
    }
}
