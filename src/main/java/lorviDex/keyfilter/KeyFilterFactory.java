/*
 * Builds a KeyFilterView from the track and mixer given to setSources. setSources must be called
 * before create, because create reads the track without a check. A null filter makes the view's
 * strip read from the session.
 */
package lorviDex.keyfilter;

import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.panels.PanelFactory;
import lorviDex.panels.ProgressLabel;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.scales.MeterScale;

public final class KeyFilterFactory implements PanelFactory {

    private MixerBase mixer;
    private Track track;

    public final void setSources(Track track, MixerBase session) {
        this.track = track;
        this.mixer = session;
    }

    public MeterScale filter;

    @Override
    public final ProgressLabel create(GameRoot owner) {
        KeyFilterView result = new KeyFilterView(owner, mixer, filter);
        Track track = this.track;
        result.keyList.setSource(track.mainBus);
        result.lifecycle = result.source.createChannelView(track);
        result.lifecycle.addListener(result.listener);
        // Pushes the current channel pair once, so the view's toggles are bound before any change
        // arrives.
        result.listener.onFilterChanged((ChannelPair) result.lifecycle.getValue());
        return result;
    }
}
