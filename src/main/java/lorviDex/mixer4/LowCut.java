package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.filter3.FilterBank;
import lorviDex.model2.ChangeListener;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.strip.CutFilter;

public final class LowCut extends CutFilter {

    /**
     * bindFilter must run before applyScores or computeScore, because both read frequency.
     */
    public final void bindToggle(BaseChannel baseChannel, MixerBase mixer, ChangeListener prc) {
        toggle = mixer.root.createBoolean("6/17/" + baseChannel.index2, false);
        prc.registerControl(toggle);
    }

    public final void bindLevel(BaseChannel baseChannel, MixerBase mixer, ChangeListener prc) {
        level = mixer.root.createFloat("6/11/" + baseChannel.index2, 0.0f, mixer.levelSource.levelRange);
        prc.registerControl(level);
    }

    public final void bindFilter(BaseChannel baseChannel, MixerBase mixer, ChangeListener prc) {
        active = mixer.root.createBoolean("6/13/" + baseChannel.index2, false);
        prc.registerControl(active);
        frequency = mixer.root.createFloat("6/12/" + baseChannel.index2, 10699.0f, mixer.levelSource.frequencyRange);
        prc.registerControl(frequency);
    }

    @Override
    public final boolean applyScores(FilterBank filterBank, float[] response, int index) {
        ValueRange range = frequency.getRange();
        // Evaluates 0.1 below the normalized frequency and maps that back through the range, so
        // 0.5 is drawn at 0.4.
        filterBank.cutResponse(range.denormalize(range.normalize((Float) frequency.getValue()) - 0.1f), response, 0.6f);
        return (Boolean) active.getValue();
    }

    @Override
    public final float computeScore(Device device, int index) {
        // Scales the axis position of 2000 by the normalized frequency, so 0.5 gives half that
        // position.
        return device.axis.position(2000.0f) * frequency.getRange().normalize((Float) frequency.getValue());
    }

    @Override
    public final float computeWeight(Device device, int index) {
        // Every index has the same weight.
        return 0.5f;
    }
}
