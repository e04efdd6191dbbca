/*
 * Supplies the concrete parameter ranges a Device asks for; each create method constructs and
 * returns a new object, so no instance is shared between calls. Most classes come from
 * lorviDex.parameters, while DimParameter and FrequencyTable come from this package. Several pairs
 * return the same class: createAttack and createAttackAlt, createHold and createHoldAlt,
 * createRelease and createReleaseAlt, and createDelay and createDelayAlt. Most methods return
 * ValueRange, while the dB and reduction scales and the frequency table return ChoiceParamBase,
 * and Q returns Easing.
 */
package lorviDex.param2;

import lorviDex.device.Device;
import lorviDex.model.ChoiceParamBase;
import lorviDex.range.ValueRange;
import lorviDex.easing.Easing;
import lorviDex.parameters.AttackParameter;
import lorviDex.parameters.DelayParameter;
import lorviDex.parameters.DbScale;
import lorviDex.parameters.FreqParam;
import lorviDex.parameters.GainParam;
import lorviDex.parameters.GainParameter;
import lorviDex.parameters.HoldParameter;
import lorviDex.parameters.KneeParameter;
import lorviDex.parameters.LevelParameter;
import lorviDex.parameters.LowcutParameter;
import lorviDex.parameters.MixParameter;
import lorviDex.parameters.ModeMapParameter;
import lorviDex.parameters.PanParameter;
import lorviDex.parameters.QParam;
import lorviDex.parameters.RangeParameter;
import lorviDex.parameters.RatioTable;
import lorviDex.parameters.ReductionCoarseScale;
import lorviDex.parameters.ReductionFineScale;
import lorviDex.parameters.ReleaseParameter;
import lorviDex.parameters.ShortThresholdParameter;
import lorviDex.parameters.SmallGainParameter;
import lorviDex.parameters.ThresholdParameter;
import lorviDex.parameters.TrimParameter;
import lorviDex.parameters.WideGainParameter;

/**
 * Has no fields and every method is a single constructor call, so the methods may be called in any
 * order and any number of times.
 */
public final class ParameterFactory extends Device
{
    @Override
    public ValueRange createShortThreshold()
    {
        return new ShortThresholdParameter();
    }

    @Override
    public ValueRange createModeMap()
    {
        return new ModeMapParameter();
    }

    @Override
    public ValueRange createMix()
    {
        return new MixParameter();
    }

    @Override
    public ValueRange createThreshold()
    {
        return new ThresholdParameter();
    }

    @Override
    public ValueRange createAttack()
    {
        return new AttackParameter();
    }

    /**
     * GainParameter resolves to the imported lorviDex.parameters class, because a single-type
     * import shadows the class of the same name in this package.
     */
    @Override
    public ValueRange createGain()
    {
        return new GainParameter();
    }

    @Override
    public ValueRange createHold()
    {
        return new HoldParameter();
    }

    @Override
    public ValueRange createKnee()
    {
        return new KneeParameter();
    }

    @Override
    public ValueRange createRange()
    {
        return new RangeParameter();
    }

    /**
     * Same class as createAttack; the two calls yield separate AttackParameter instances.
     */
    @Override
    public ValueRange createAttackAlt()
    {
        return new AttackParameter();
    }

    @Override
    public ValueRange createHoldAlt()
    {
        return new HoldParameter();
    }

    @Override
    public ValueRange createRelease()
    {
        return new ReleaseParameter();
    }

    @Override
    public ValueRange createReleaseAlt()
    {
        return new ReleaseParameter();
    }

    @Override
    public ValueRange createSmallGain()
    {
        return new SmallGainParameter();
    }

    @Override
    public ValueRange createDelay()
    {
        return new DelayParameter();
    }

    @Override
    public ValueRange createDelayAlt()
    {
        return new DelayParameter();
    }

    /**
     * Returns this package's DimParameter, which spans -40 to 0 dB.
     */
    @Override
    public ValueRange createDim()
    {
        return new DimParameter();
    }

    /**
     * The three scale factories are typed as ChoiceParamBase rather than ValueRange.
     */
    @Override
    public ChoiceParamBase createDbScale()
    {
        return new DbScale();
    }

    @Override
    public ChoiceParamBase createReductionFine()
    {
        return new ReductionFineScale();
    }

    @Override
    public ChoiceParamBase createReductionCoarse()
    {
        return new ReductionCoarseScale();
    }

    @Override
    public ValueRange createPan()
    {
        return new PanParameter();
    }

    @Override
    public ValueRange createLevel()
    {
        return new LevelParameter();
    }

    @Override
    public ValueRange createWideGain()
    {
        return new WideGainParameter();
    }

    @Override
    public ValueRange createLowcut()
    {
        return new LowcutParameter();
    }

    @Override
    public ValueRange createFreq()
    {
        return new FreqParam();
    }

    @Override
    public ValueRange createGainParam()
    {
        return new GainParam();
    }

    /**
     * Typed as Easing rather than ValueRange, so QParam must extend or implement Easing.
     */
    @Override
    public Easing createQ()
    {
        return new QParam();
    }

    @Override
    public ValueRange createTrim()
    {
        return new TrimParameter();
    }

    /**
     * Returns this package's FrequencyTable with its 13 fixed frequencies.
     */
    @Override
    public ChoiceParamBase createFrequencyTable()
    {
        return new FrequencyTable();
    }

    /**
     * RatioTable is returned as a ValueRange, unlike the ChoiceParamBase scales above.
     */
    @Override
    public ValueRange createRatio()
    {
        return new RatioTable();
    }
}
