/*
 * Defines one equaliser band whose three values, upper, lower and center, sit at consecutive keys
 * 5/<subIndex>, 5/<subIndex+1> and 5/<subIndex+2> under the channel's index2. Equalizer chooses
 * subIndex for each band, and the outer bands also call bindBand to add a type value.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.text.NamedValue;
import lorviDex.mixers.BaseMixer;
import lorviDex.mixer.MixerBase;
import lorviDex.band.BandSpec;
import lorviDex.model2.ChangeListener;

import static lorviDex.buffer.FixedPoint.encode;

public class EqBand extends BandSpec {

    public EqBand(final BaseChannel baseChannel, final int subIndex, final int freqIndex) {
        final MixerBase mixer = baseChannel.project;
        final ChangeListener prc = baseChannel.clock;
        upper = mixer.root.createFloat("5/" + subIndex + "/" + baseChannel.index2, (float) encode(0.f), baseChannel.device.upperRange);
        prc.registerControl(upper);
        // The default spreads by band position: freqIndex 0 gives 16326, freqIndex 1 gives 16326 +
        // 0.25 × 36978 = 25570.5, and freqIndex 3 gives 44059.5.
        lower = mixer.root.createFloat("5/" + (subIndex + 1) + "/" + baseChannel.index2, freqIndex / 4.0f * 36978.0f + 16326.0f, baseChannel.device.lowerRange);
        prc.registerControl(lower);
        center = mixer.root.createFloat("5/" + (subIndex + 2) + "/" + baseChannel.index2, 13.0f, baseChannel.device.centerRange);
        prc.registerControl(center);
    }

    /**
     * Creates the integer extra at 5/<subIndex>. Callers pass the key just past the band's three
     * values, and Equalizer.applyScores reads that value as the band type.
     */
    public final void bindBand(final BaseChannel baseChannel, final int subIndex) {
        extra = ((BaseMixer) baseChannel.project).root.createInt("5/" + subIndex + "/" + baseChannel.index2, 0, baseChannel.device.centerRange);
        baseChannel.clock.registerControl(extra);
    }

    @Override
    public NamedValue[] bandSet() {
        // Middle bands offer no type choices; the low and high subclasses override this.
        return null;
    }
}
