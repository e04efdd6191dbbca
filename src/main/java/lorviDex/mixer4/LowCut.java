/*
 * Holds a per-channel filter band whose values come from three separate bind calls: bindEnable
 * (6/17), bindGain (6/11) and bindCurve (6/13 and 6/12). Gain and frequency ranges come from the
 * mixer's levelSource rather than the channel device. applyScores and computeScore both read the
 * frequency value sub.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.filter3.FilterBank;
import lorviDex.model2.ChangeListener;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.model.BandBase;
import lorviDex.observable.Value;

public final class LowCut extends BandBase {

    /** Stereo channels only: the value of key 6/10; null on the other strips. */
    public Value peak;

    /**
     * bindCurve must run before applyScores or computeScore, because both read sub.
     */
    public final void bindEnable(BaseChannel baseChannel, MixerBase mixer, ChangeListener prc) {
        header = mixer.root.createBoolean("6/17/" + baseChannel.index2, false);
        prc.registerControl(header);
    }

    public final void bindGain(BaseChannel baseChannel, MixerBase mixer, ChangeListener prc) {
        start = mixer.root.createFloat("6/11/" + baseChannel.index2, 0.0f, mixer.levelSource.levelRange);
        prc.registerControl(start);
    }

    public final void bindCurve(BaseChannel baseChannel, MixerBase mixer, ChangeListener prc) {
        main = mixer.root.createBoolean("6/13/" + baseChannel.index2, false);
        prc.registerControl(main);
        sub = mixer.root.createFloat("6/12/" + baseChannel.index2, 10699.0f, mixer.levelSource.frequencyRange);
        prc.registerControl(sub);
    }

    @Override
    public final boolean applyScores(FilterBank filterBank, float[] response, int index) {
        ValueRange range = sub.getRange();
        // The curve is drawn 0.1 below the set point in normalised terms. For a normalised sub of
        // 0.5, the bandpass is computed at denormalize(0.4).
        filterBank.bandpassResponse(range.denormalize(range.normalize((Float) sub.getValue()) - 0.1f), response, 0.6f);
        // The returned flag is the 6/13 boolean created by bindCurve.
        return (Boolean) main.getValue();
    }

    @Override
    public final float computeScore(Device device, int index) {
        // The score scales the axis position of 2000 by the normalised frequency, so at 0.5 it is
        // half that position.
        return device.axis.position(2000.0f) * sub.getRange().normalize((Float) sub.getValue());
    }

    @Override
    public final float computeWeight(Device device, int index) {
        // The weight is constant for every device and index.
        return 0.5f;
    }
}
