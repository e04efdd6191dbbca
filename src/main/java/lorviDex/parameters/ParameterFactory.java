/*
 * Builds the value ranges and choice lists for each device parameter, returning a new instance on
 * every call. Most methods are final; only createInputThreshold, createMode and createNone can be
 * overridden, which is how AltParameterFactory swaps in its variants. Several methods build the
 * same type: attack and attack time, hold and hold time, release and release time, delay and its
 * alternate, and both thresholds. createNone returns null here, so callers of it must handle a
 * missing range.
 */
package lorviDex.parameters;

import lorviDex.model.ChoiceParamBase;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.easing.Easing;

public class ParameterFactory extends Device {

    /**
     * Same type as createThreshold, kept non-final so a subclass can return a narrower 60 dB
     * threshold.
     */
    @Override
    public ValueRange createInputThreshold() {
        return new ThresholdParameter();
    }

    @Override
    public ValueRange createMode() {
        return new ModeParameter();
    }

    @Override
    public final ValueRange createThreshold() {
        return new ThresholdParameter();
    }

    @Override
    public final ValueRange createAttack() {
        return new AttackParameter();
    }

    @Override
    public final ValueRange createGain() {
        return new GainParameter();
    }

    @Override
    public final ValueRange createHold() {
        return new HoldParameter();
    }

    @Override
    public final ValueRange createKnee() {
        return new KneeParameter();
    }

    @Override
    public final ValueRange createRange() {
        return new RangeParameter();
    }

    @Override
    public final ValueRange createAttackTime() {
        return new AttackParameter();
    }

    @Override
    public final ValueRange createHoldTime() {
        return new HoldParameter();
    }

    @Override
    public final ValueRange createRelease() {
        return new ReleaseParameter();
    }

    /**
     * Returns the labelled ratio table, whose pairs of labels and values are fixed in its
     * constructor.
     */
    @Override
    public final ValueRange createRatio() {
        return new RatioTable();
    }

    @Override
    public ValueRange createNone() {
        return null;
    }

    @Override
    public final ValueRange createReleaseTime() {
        return new ReleaseParameter();
    }

    @Override
    public final ValueRange createDim() {
        return new DimParameter();
    }

    /**
     * The three choice-list methods return decibel scales: DbScale's grouped levels, the fine -0.5
     * to -20 dB reduction steps, and the coarse -2 to -60 dB steps.
     */
    @Override
    public final ChoiceParamBase createDbChoices() {
        return new DbScale();
    }

    @Override
    public final ChoiceParamBase createNegativeDbChoices() {
        return new ReductionFineScale();
    }

    @Override
    public final ChoiceParamBase createDbStepChoices() {
        return new ReductionCoarseScale();
    }

    @Override
    public final ValueRange createSmallGain() {
        return new SmallGainParameter();
    }

    @Override
    public final ValueRange createDelay() {
        return new DelayParameter();
    }

    @Override
    public final ValueRange createDelayAlt() {
        return new DelayParameter();
    }

    @Override
    public final ValueRange createPan() {
        return new PanParameter();
    }

    @Override
    public final ValueRange createLevel() {
        return new LevelParameter();
    }

    @Override
    public final ValueRange createGainOffset() {
        return new WideGainParameter();
    }

    @Override
    public final ValueRange createLowcut() {
        return new LowcutParameter();
    }

    @Override
    public final ValueRange createBypass() {
        return new FreqParam();
    }

    @Override
    public final ValueRange createMakeup() {
        return new GainParam();
    }

    @Override
    public final Easing createEnvelope() {
        return new QParam();
    }

    @Override
    public final ValueRange createTrimDb() {
        return new TrimParameter();
    }

    @Override
    public final ChoiceParamBase createStepChoices() {
        return new LinearStepScale();
    }
}
