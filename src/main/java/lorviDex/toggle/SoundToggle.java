/*
 * Toggle whose look follows an emitter's kind: kind 0 shows MUTE in hover colours with the state
 * inverted, and any other kind shows ON in normal colours with the state as is.
 */
package lorviDex.toggle;

import lorviDex.track.Emitter;
import lorviDex.ui.GameRoot;

public final class SoundToggle extends ToggleButton {

    public SoundToggle(GameRoot j) {
        super(j, "");
    }

    /**
     * Applies the emitter's mode and binds the button to the emitter's signal.
     */
    public final void applyEvent(final Emitter b) {
        updateMode(b);
        bindSource(b.getSignal());
    }

    /**
     * Starts at -1, so the first updateMode restyles unless the kind itself is -1; later calls
     * restyle only when the kind changes.
     */
    private int lastMode = -1;

    public final void updateMode(Emitter b4) {
        final int mode = b4.getKind();
        if (lastMode != mode) {
            if (mode == 0) {
                setStyle(skin.hoverFrame);
                invertState = true;
                setText("MUTE");
            } else {
                setStyle(skin.normalFrame);
                invertState = false;
                setText("ON");
            }
            lastMode = mode;
        }
    }
}
