/*
 * Builds the track color choices for a channel layout. The input list starts from the inverted
 * palette's inputs and appends three named ranges, each pairing a packed RGB fill with a theme
 * text color. The outputs are five packed colors, all with alpha 100.
 */
package lorviDex.colors;

import lorviDex.palette.InvertedColorPalette;
import lorviDex.color.PackedColor;
import lorviDex.mixer.ChannelLayout;
import lorviDex.mixer.NamedChannelRange;
import lorviDex.theme.Theme;

import java.util.ArrayList;
import java.util.List;

public final class TrackColors extends ChannelLayout
{
    @Override
    public final List getInputTypes()
    {
        // The three entries are added to the list the palette returns, so they come after its own
        // entries.
        List list = new InvertedColorPalette().getInputTypes();
        list.add(new NamedChannelRange("Gray", PackedColor.fromRgb(0x6d, 0x6d, 0x6d), Theme.white));
        list.add(new NamedChannelRange("Orange", PackedColor.fromRgb(0xff, 0x90, 0x6d), Theme.black));
        list.add(new NamedChannelRange("Purple", PackedColor.fromRgb(0xb4, 0x00, 0xff), Theme.white));
        return list;
    }

    @Override
    public final List getOutputTypes()
    {
        List list = new ArrayList();

        list.add(PackedColor.fromArgb(100, 0, 0xff, 0   )); // green
        list.add(PackedColor.fromArgb(100, 0, 0xff, 0xff)); // cyan
        list.add(PackedColor.fromArgb(100, 0, 0,    0xff)); // blue
        list.add(PackedColor.fromArgb(100, 0xff, 0, 0   )); // red
        list.add(PackedColor.fromArgb(100, 0xb4, 0, 0xff)); // purple

        return list;
    }
}
