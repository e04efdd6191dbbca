/*
 * Input channel strip that inherits all parameter setup and parsing from ChannelStrip. It only
 * supplies its tap-point list, which starts with an IN entry ahead of the same points a bus strip
 * offers.
 */
package lorviDex.channel5;

import lorviDex.options.Options;
import lorviDex.track2.NamedFlag;

public final class InputStrip extends ChannelStrip {
    public InputStrip(String tag, String id, lorviDex.params.Request request, Options settings) {
        super(tag, id, request, settings);
    }

    @Override
    public NamedFlag[] tracksAt(int index) {
        // Same shape as the bus list: with selected options the trailing Group entry is dropped,
        // giving five entries instead of six. The index argument is ignored.
        if (reader.selected)
            return new NamedFlag[]{new NamedFlag("IN", true), new NamedFlag("Pre EQ", true),
                    new NamedFlag("Post EQ", true), new NamedFlag("Pre Fader", true),
                    new NamedFlag("Post Fader", false)};

        return new NamedFlag[]{new NamedFlag("IN", true), new NamedFlag("Pre EQ", true),
                new NamedFlag("Post EQ", true), new NamedFlag("Pre Fader", true),
                new NamedFlag("Post Fader", false), new NamedFlag("Group", false)};
    }
}
