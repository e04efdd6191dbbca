/*
 * Bus channel strip that inherits all parameter setup and item parsing from ChannelStrip. It only
 * adds the list of tap points that tracksAt reports, and that list depends on the options the
 * strip was built with.
 */
package lorviDex.channel5;

import lorviDex.options.Options;
import lorviDex.track2.NamedFlag;

public final class BusStrip extends ChannelStrip {
    public BusStrip(String tag, String id, lorviDex.params.Request request, Options settings) {
        super(tag, id, request, settings);
    }

    @Override
    public NamedFlag[] tracksAt(int index) {
        // reader holds the Options passed to the constructor. When selected is set, the Group
        // entry is left out, giving four entries instead of five; the index argument is not used.
        if (reader.selected)
            return new NamedFlag[]{new NamedFlag("Pre EQ", true),
                    new NamedFlag("Post EQ", true), new NamedFlag("Pre Fader", true),
                    new NamedFlag("Post Fader", false)};

        return new NamedFlag[]{new NamedFlag("Pre EQ", true), new NamedFlag("Post EQ", true),
                new NamedFlag("Pre Fader", true), new NamedFlag("Post Fader", false),
                new NamedFlag("Group", false)};
    }
}
