/*
 * Creates per-channel boolean flags and groups them into two CombinedFlags. One flag per DCA under
 * key 4/23/<index2>/<i> becomes switchLabel. Four flags under 4/13/<index2>/<i> become
 * switchValue. Each flag defaults to false and is registered with the channel clock, and enabled
 * is a fixed observable false.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.binding3.CombinedFlags;
import lorviDex.model2.ChangeListener;
import lorviDex.model.Toggle;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;

public final class ChannelRouting extends Toggle {

    public ChannelRouting(final BaseChannel baseChannel) {
        final MixerBase mixer = baseChannel.project;
        final ChangeListener prc = baseChannel.clock;
        // The DCA array length follows the mixer's DCA count; with a count of zero, switchLabel
        // combines an empty array.
        final Value[] dcaValues = new Value[mixer.channelTypes.dcas.count];
        final Value[] linkValues = new Value[4];
        for (int i = 0; i < dcaValues.length; i++) {
            dcaValues[i] = mixer.root.createBoolean("4/23/" + baseChannel.index2 + "/" + i, false);
            prc.registerControl(dcaValues[i]);
        }
        for (int i = 0; i < 4; i++) {
            linkValues[i] = mixer.root.createBoolean("4/13/" + baseChannel.index2 + "/" + i, false);
            prc.registerControl(linkValues[i]);
        }
        switchLabel = new CombinedFlags(dcaValues);
        switchValue = new CombinedFlags(linkValues);
        enabled = ObservableValue.of(false);
    }
}
