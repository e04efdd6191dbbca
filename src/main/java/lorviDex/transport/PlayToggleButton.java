/*
 * Play/pause button bound to the player's state value. Its label and lit flag follow state
 * changes, and a press moves the state on, using up any pending track index when starting from
 * state 0.
 */
package lorviDex.transport;

import lorviDex.observable.Value;
import lorviDex.scene.IndexedSource;

public final class PlayToggleButton extends TransportButton {
    private final IndexedSource player;
    private final Value pending;

    @Override
    public final void dataChanged(final Object newValue, final Object oldValue, final Object context) {
        updateLabel((Integer) newValue);
    }

    public PlayToggleButton(final IndexedSource audioPlayer, final Value pendingValue) {
        // Passes false so the base class skips its initial refresh; the explicit updateLabel call
        // below sets the label once the fields are assigned.
        super(audioPlayer.getValue(), false);
        player = audioPlayer;
        pending = pendingValue;
        updateLabel((Integer) source.getValue());
    }

    private void updateLabel(final Integer newValue) {
        // States 1, 5 and 6 show Pause and state 2 shows Play, both lit; every other state shows
        // Play unlit.
        switch (newValue) {
            case 1:
            case 5:
            case 6:
                label = "Pause";
                super.setValue(true, this);
                break;
            case 2:
                label = "Play";
                super.setValue(true, this);
                break;
            default:
                label = "Play";
                super.setValue(false, this);
        }
    }

    @Override
    public final void setValue(final Object newValue, final Object context) {
        final int state = (Integer) source.getValue();
        if (state == 3 || state == 4) {
            return;// ignored while recording or record-paused
        } else if (state == 2) {
            source.setValue(1, this);
            return;
        }

        // Example: from state 0 with pending 4, setIndex(4) runs, pending returns to -1 and the
        // state becomes 2. States 1, 5 and 6 skip this and go straight to 2.
        if (state == 0) {
            final int index = (Integer) pending.getValue();
            if (index >= 0) {
                player.setIndex(index);
                pending.setValue(-1, null);
            }
        }
        source.setValue(2, this);
    }
}
