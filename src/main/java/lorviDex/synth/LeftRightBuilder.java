/*
 * Builds the main left-right track with MonoBuilder's parts and param index 4, but with position 0
 * instead of 1. It uses a fixed LR label, enables the layer and adds a new PeakFloatValue monitor
 * bus.
 */
package lorviDex.synth;

import lorviDex.envelope.TextLabel;
import lorviDex.model.BaseSlot;
import lorviDex.observable.PeakFloatValue;
import lorviDex.stepper.ProviderBase;
import lorviDex.track.Track;

public final class LeftRightBuilder
        extends MonoBuilder {
    LeftRightBuilder(ProviderBase providerBase, int startIndex) {
        super(providerBase, startIndex);
        this.position = 0;
    }

    @Override
    public final Track createTrack() {
        Track track = super.createTrack();
        track.layer.enabled = true;
        track.monitorBus = new PeakFloatValue();
        return track;
    }

    @Override
    protected final BaseSlot createLabel() {
        return new TextLabel(this, "LR");
    }
}
