/*
 * Publishes the position, counted only among tracks that have an envelope, of the first such track
 * whose envelope midpoint equals index, and keeps that track in selected. It watches the midpoints
 * only while it has listeners of its own: the first addListener subscribes, and the last
 * removeListener or clearListeners unsubscribes. Each midpoint change triggers a full rescan.
 */
package lorviDex.binding4;

import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;
import lorviDex.track.Track;

/**
 * Selects the first grouped channel whose group value equals the given index.
 * The value is that channel's 1-based position among grouped channels, or 0.
 */
public final class ChannelSelector extends ObservableValue
implements ValueListener
{
    private final MixerBase channels;
    private final int index;
    public Track selected;

    public ChannelSelector (MixerBase pool, int channelNo)
    {
        super(null);
        channels = pool;
        index = channelNo;
        // The constructor computes the selection once without subscribing, so the value is not
        // kept current until a listener is added.
        updateSelection(null);
    }

    @Override
    public final void addListener (ValueListener listener)
    {
        super.addListener(listener);
        // A size of 1 after adding means this is the first listener; the rescan below picks up
        // midpoint changes made while unsubscribed.
        if (listeners.size() == 1)
        {
            // add on first listener.
            for (Track track : channels.channels)
            {
                if (track.envelope != null)
                {
                    // Tracks without an envelope are skipped, so they never trigger rescans.
                    track.envelope.midpoint.addListener(this);
                }
            }
            updateSelection(null);
        }
    }

    @Override
    public final void clearListeners ()
    {
        super.clearListeners();
        detachFromChannels();
    }

    @Override
    public final void removeListener (ValueListener listener)
    {
        super.removeListener(listener);
        if (listeners.size() == 0)
        {
            detachFromChannels();
        }
    }

    private void detachFromChannels ()
    {
        for (Track track : channels.channels)
        {
            if (track.envelope != null)
            {
                track.envelope.midpoint.removeListener(this);
            }
        }
    }

    private void updateSelection (Object source)
    {
        int n = 0;
        for (Track track : channels.channels)
        {
            if (track.envelope != null)
            {
                // n counts only tracks with an envelope; for tracks [envelope, none, envelope]
                // with a match on the third, the value is 2.
                ++n;
                if (((Integer)track.envelope.midpoint.getValue()) == index)
                {
                    // The first match wins, so later tracks with the same midpoint are never
                    // selected.
                    selected = track;
                    setValue(n, source);
                    return;
                }
            }
        }
        // With no match, the value is 0 and selected is null.
        selected = null;
        setValue(0, source);
    }

    @Override
    public final void dataChanged (Object oldValue, Object newValue,
        Object originator)
    {
        // The new midpoint value is passed on as the originator of this value's change.
        updateSelection(newValue);
    }
}
