/*
 * Factory for the device's value ranges and choice parameters. Each create method builds a new
 * object on every call, except the three unused slots, which return null. defaultCurve is the one
 * curve held by the set itself: a single ToggleGainCurve per instance. createDefaultCurve, and the
 * time, gain, primary, meter and bandwidth methods, can be overridden; the rest are final.
 */
package lorviDex.curve;

import lorviDex.model.ChoiceParamBase;
import lorviDex.device.Device;
import lorviDex.range.LinearRange;
import lorviDex.range.ScaleOption;
import lorviDex.range.ValueRange;
import lorviDex.easing.Easing;
import lorviDex.parameters.ReductionCoarseScale;
import lorviDex.parameters.ReductionFineScale;

public class ParamCurveSet extends Device
{
    /**
     * Created once with the set and shared by every reader of the field, unlike the objects from
     * the create methods.
     */
    public final ValueRange defaultCurve = new ToggleGainCurve();

    protected ScaleOption createDefaultCurve()
    {
        return new DefaultScale();
    }

    @Override
    public final ValueRange createLinearRange()
    {
        return new LinearRange();
    }

    @Override
    public final ValueRange createFreqRange()
    {
        return new FrequencyParam();
    }

    /**
     * Sends use the same PanCurve mapping as createPanRange, but each call gets its own instance.
     */
    @Override
    public final ValueRange createSendRange()
    {
        return new PanCurve();
    }

    @Override
    public final ValueRange createWidthRange()
    {
        return new WidthCurve();
    }

    @Override
    public final ValueRange createOffsetRange()
    {
        return new GainOffsetParam();
    }

    @Override
    public final ValueRange createKneeRange() { return new KneeCurve(); }

    @Override
    public final ValueRange createRatioRange()
    {
        return new RatioParam();
    }

    @Override
    public final ValueRange createSpeedRange()
    {
        return new SpeedCurve();
    }

    @Override
    public final ValueRange createPitchRange()
    {
        return new PitchCurve();
    }

    @Override
    public final ValueRange createReleaseRange()
    {
        return new ReleaseLogParam();
    }

    @Override
    public final ValueRange createHoldRange()
    {
        return new HoldParam();
    }

    @Override
    public final ValueRange createDelayRange()
    {
        return new DelayParam();
    }

    @Override
    public ValueRange createTimeRange()
    {
        return new AttackLogParam();
    }

    @Override
    public ValueRange createGainRange()
    {
        return new GainParam24();
    }

    @Override
    public final ValueRange createTrimRange()
    {
        return new TrimCurve();
    }

    @Override
    public ValueRange createPrimaryRange()
    {
        // Routes through createDefaultCurve, so a subclass changes the primary range by overriding
        // that hook.
        return createDefaultCurve();
    }

    @Override
    public final ValueRange createFaderRange()
    {
        return new FaderGainCurve();
    }

    @Override
    public ValueRange createMeterRange()
    {
        return new MeterCurve();
    }

    @Override
    public final ValueRange createThresholdRange()
    {
        return new ThresholdParam();
    }

    @Override
    public final ChoiceParamBase createChoiceParameter()
    {
        return new LevelTablesParam();
    }

    @Override
    public final ChoiceParamBase createFineScale()
    {
        return new ReductionFineScale();
    }

    @Override
    public final ChoiceParamBase createCoarseScale()
    {
        return new ReductionCoarseScale();
    }

    @Override
    public final ValueRange createPanRange()
    {
        return new PanCurve();
    }

    @Override
    public final ValueRange createLevelRange()
    {
        return new LevelCurve();
    }

    @Override
    public final ValueRange createMixRange()
    {
        return new MixCurve();
    }

    /**
     * Bandwidth is the one range built on Easing rather than ValueRange.
     */
    @Override
    public Easing createBandwidthCurve() { return new BandwidthCurve();}

    /**
     * These three slots always return null, so callers must cope with a missing range.
     */
    @Override
    public final ValueRange createUnusedR() { return null; }
    @Override
    public final ValueRange createUnusedE() { return null; }
    @Override
    public final ValueRange createUnusedO() { return null; }
}
