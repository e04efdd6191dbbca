/*
 * Builds a send group with no individual sends: a level value at key 4/24 and a boolean at 4/22
 * wrapped in NotBinding, both registered with the channel clock. The implicit no-arg SendGroup
 * constructor runs first, so sendEnabled stays null and segments is an empty array.
 */
package lorviDex.mixer4;

import lorviDex.bind.NotBinding;
import lorviDex.channels5.BaseChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.options.Options;
import lorviDex.model2.ChangeListener;
import lorviDex.track2.Segment;
import lorviDex.observable.Value;

public final class AuxReturn extends SendGroup {

    public AuxReturn(final BaseChannel baseChannel, final Options reader) {
        final MixerBase set = baseChannel.project;
        this.reader = reader;
        final ChangeListener prc = baseChannel.clock;
        this.first = set.root.createFloat("4/24/" + baseChannel.index2, 9728.0f, baseChannel.device.levelRange);
        prc.registerControl(this.first);
        final Value boolFooter = set.root.createBoolean("4/22/" + baseChannel.index2, true);
        prc.registerControl(boolFooter);
        second = new NotBinding(boolFooter);
        this.segments = new Segment[0];
    }
}
