package lorviDex.cue;

import lorviDex.bind.FormatBinding;
import lorviDex.mix3.ConfigPanel;
import lorviDex.mixer.MixerBase;
import lorviDex.track.Track;
import lorviDex.channel4.MeterSync;
import lorviDex.track2.Segment;
import lorviDex.track2.TrackAction;
import lorviDex.observable.Value;
import lorviDex.ui.GameRoot;

public final class CueListView extends ConfigPanel {

    public CueListView(GameRoot owner, Track track, MixerBase mixer) {
        super(owner, track, mixer);
    }

    @Override
    public final Value addChild(Segment data) {
        // Shows the names of two adjacent channels as "a/b", each its default while unnamed.
        // data.index + 1 must also be a valid channel index.
        return new FormatBinding().configure("%s/%s", mixer.channels[data.index].node.input.toForwarder(),
                mixer.channels[data.index + 1].node.input.toForwarder());
    }

    @Override
    public final TrackAction createBusHandle() {
        return new MeterSync(mixer);
    }
}
