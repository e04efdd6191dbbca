/*
 * Supplies a return trim and switch, plus a filter-style response built from the inherited sub and
 * main values.
 */
package lorviDex.channel2;

public class PreampReturn extends lorviDex.model.BandBase
{
    public final void bindRtnTrim(String prefix, lorviDex.mixer.MixerBase mixer,
    lorviDex.model2.ChangeListener listener)
    {
        // Trim starts at 0.0 in the device's trim range, and both values register through onAdded.
        start = mixer.root.createFloat(prefix + "/preamp/rtntrim", 0.0f, mixer.levelSource.trimRange);
        listener.onAdded(start);

        stop = mixer.root.createBoolean(prefix + "/preamp/rtnsw", false);
        listener.onAdded(stop);
    }

    @Override
    public final boolean applyScores(lorviDex.filter3.FilterBank bank, float[] scores, int offset)
    {
        // Scores come from the doubled section response at the sub value, and the result is the
        // main flag.
        bank.sectionResponseDoubled(((Float)sub.getValue()).floatValue(), scores);
        return ((Boolean)main.getValue()).booleanValue();
    }

    @Override
    public final float computeScore(lorviDex.device.Device device, int offset)
    {
        // Scales the gain for 400.0 in the frequency range by sub and ignores offset; the weight
        // below is a constant 0.5.
        return device.freqRange.toGain(400.0f) * ((Float)sub.getValue()).floatValue();
    }

    @Override
    public final float computeWeight(lorviDex.device.Device device, int offset)
    {
        return 0.5f;
    }
} // class PreampReturn
