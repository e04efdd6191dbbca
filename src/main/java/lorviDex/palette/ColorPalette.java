/*
 * Supplies fixed colour choices for the channel layout. Input types are eight named entries, each
 * pairing two Theme colours. Output types are six packed ARGB colours that share one alpha. Each
 * call builds a new list.
 */
package lorviDex.palette;

import lorviDex.color.PackedColor;
import lorviDex.mixer.ChannelLayout;
import lorviDex.mixer.NamedChannelRange;
import lorviDex.theme.Theme;

import java.util.ArrayList;
import java.util.List;

public class ColorPalette extends ChannelLayout {

    /**
     * {@inheritDoc}
     */
    @Override
    public List getInputTypes() {
        List list = new ArrayList();
        // Black pairs darkGray with white and White uses lightGray, while the other six pair their
        // own colour with black.
        list.add(new NamedChannelRange("Black", Theme.darkGray, Theme.white));
        list.add(new NamedChannelRange("Red", Theme.red, Theme.black));
        list.add(new NamedChannelRange("Green", Theme.green, Theme.black));
        list.add(new NamedChannelRange("Yellow", Theme.yellow, Theme.black));
        list.add(new NamedChannelRange("Blue", Theme.blue, Theme.black));
        list.add(new NamedChannelRange("Magenta", Theme.magenta, Theme.black));
        list.add(new NamedChannelRange("Cyan", Theme.cyan, Theme.black));
        list.add(new NamedChannelRange("White", Theme.lightGray, Theme.black));
        return list;
    }

    @Override
    public final List getOutputTypes() {
        List list = new ArrayList();

        // Every entry uses alpha 100 of 255 with full-strength channels, so all six share one
        // translucency; the trailing numbers give each colour's position in the list.
        list.add(PackedColor.fromArgb(100, 0, 255, 255));//Cyan 0
        list.add(PackedColor.fromArgb(100, 255, 0, 255));//Magenta 1
        list.add(PackedColor.fromArgb(100, 255, 255, 0));//Yellow 2
        list.add(PackedColor.fromArgb(100, 255, 165, 0));//Orange 3
        list.add(PackedColor.fromArgb(100, 255, 0, 0));//Red 4
        list.add(PackedColor.fromArgb(100, 0, 255, 0));//Green 5

        return list;
    }
}
