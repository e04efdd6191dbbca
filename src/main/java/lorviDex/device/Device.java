package lorviDex.device;

import lorviDex.easing.Easing;
import lorviDex.model.ChoiceParamBase;
import lorviDex.range.ValueRange;
import lorviDex.scales.MeterScale;

/**
 * The ranges of one console family: each family overrides the factory methods it has (the
 * families name them differently), and a method a family lacks gives null. The fields hold the
 * ranges the strips, pages and meters read, each taken from the first of its factory methods
 * that the family has.
 */
public abstract class Device {

	// fader and send level
	public final ValueRange range;
	public final ValueRange levelRange;
	public final ValueRange levelScale;
	public final ValueRange level;
	public final ValueRange samples;
	public final ValueRange faderControl;
	public final ValueRange postRange;
	public final ValueRange preRange;
	public final ValueRange sendRange;
	// pan
	public final ValueRange panRange;
	// trim
	public final ValueRange trimRange;
	public final ValueRange sourceTrimRange;
	// dim
	public final ValueRange dimAttRange;
	// dynamics
	public final ValueRange threshold;
	public final ValueRange minRange;
	public final ValueRange minValueControl;
	public final ValueRange paddingControl;
	public final ValueRange thresholdRange;
	public final ValueRange attack;
	public final ValueRange titleRange;
	public final ValueRange titleControl;
	public final ValueRange footerControl;
	public final ValueRange attackRange;
	public final ValueRange hold;
	public final ValueRange release;
	public final ValueRange unitRange;
	public final ValueRange unitControl;
	public final ValueRange heightControl;
	public final ValueRange releaseRange;
	public final ValueRange ratio;
	public final ValueRange maxRange;
	public final ValueRange maxValueControl;
	public final ValueRange knee;
	public final ValueRange makeupGain;
	public final ValueRange sourceRange;
	public final ValueRange sourceControl;
	public final ValueRange ceilingRange;
	public final ValueRange mix;
	// gate
	public final ValueRange gateThreshold;
	public final ValueRange primaryRange;
	public final ValueRange paddingRange;
	public final ValueRange gateRange;
	public final ValueRange secondaryRange;
	public final ValueRange borderRange;
	public final ValueRange borderControl;
	public final ValueRange gateAttack;
	public final ValueRange footerRange;
	public final ValueRange gateHold;
	public final ValueRange widthRange;
	public final ValueRange gateRelease;
	public final ValueRange heightRange;
	public final ValueRange gateMode;
	public final ValueRange modeRange;
	// frequency
	public final ValueRange filterFrequency;
	public final ValueRange freqRange;
	public final ValueRange frequencyRange;
	public final ValueRange axis;
	public final ValueRange offsetModel;
	public final ValueRange lowerRange;
	public final ValueRange defaultValue;
	public final ValueRange fallbackParam;
	// EQ gain
	public final ValueRange gainRange;
	public final ValueRange upperRange;
	public final ValueRange filterSetup;
	public final ValueRange output;
	public final ValueRange levelParam;
	public final ValueRange weightRange;
	public final ValueRange primaryGain;
	public final ValueRange alternateGain;
	// EQ Q
	public final Easing qRange;
	public final Easing centerRange;
	public final Easing resonanceRange;
	// meter scales
	public final MeterScale scale;
	public final MeterScale inputLevel;
	public final MeterScale outputLevel;
	public final MeterScale gainMeter;
	public final MeterScale dynamics;
	public final MeterScale dynamicsMeter;
	public final MeterScale dynamicsScale;
	public final MeterScale gate;
	public final MeterScale gateScale;

	protected Device() {
		range = first(createLevel(), createLevelRange(), levelScale());
		levelRange = first(createLevel(), createLevelRange(), levelScale());
		levelScale = first(createLevel(), createLevelRange(), levelScale());
		level = first(createLevel(), createLevelRange(), levelScale());
		samples = first(createLevel(), createMeterRange(), levelScale());
		faderControl = first(createLevel(), createFaderRange(), levelScale());
		postRange = first(createLevel(), createFaderRange(), levelScale());
		preRange = first(createLevel(), createSendRange(), levelScale());
		sendRange = first(createLevel(), createSendRange(), levelScale());
		panRange = first(createPan(), createPanRange(), panScale());
		trimRange = first(createTrimDb(), createTrim(), createTrimRange(), trimScale());
		sourceTrimRange = first(createTrimDb(), createTrim(), createTrimRange(), trimScale());
		dimAttRange = first(createDim(), createGainOffset(), createWideGain(), createOffsetRange());
		threshold = first(createThreshold(), createThresholdRange(), thresholdScale());
		minRange = first(createThreshold(), createThresholdRange(), thresholdScale());
		minValueControl = first(createThreshold(), createThresholdRange(), thresholdDbScale());
		paddingControl = first(createThreshold(), createThresholdRange(), thresholdDbScale());
		thresholdRange = first(createThreshold(), createThresholdRange(), thresholdScale());
		attack = first(createAttack(), createAttackCurve(), createTimeRange(), attackCurve());
		titleRange = first(createAttack(), createAttackCurve(), createTimeRange(), attackCurve());
		titleControl = first(createAttack(), createAttackCurve(), createTimeRange(), attackCurve());
		footerControl = first(createAttack(), createAttackCurve(), createTimeRange(), attackCurve());
		attackRange = first(createAttack(), createAttackCurve(), createTimeRange(), attackCurve());
		hold = first(createHold(), createHoldRange());
		release = first(createRelease(), createReleaseCurve(), createReleaseRange(), releaseCurve());
		unitRange = first(createRelease(), createReleaseCurve(), createReleaseRange(), releaseCurve());
		unitControl = first(createRelease(), createReleaseCurve(), createReleaseRange(), releaseCurve());
		heightControl = first(createRelease(), createReleaseCurve(), createReleaseRange(), releaseCurve());
		releaseRange = first(createRelease(), createReleaseCurve(), createReleaseRange(), releaseCurve());
		ratio = first(createRatio(), createRatioCurve(), createRatioRange(), ratioScale());
		maxRange = first(createRatio(), createRatioCurve(), createRatioRange(), ratioScale());
		maxValueControl = first(createRatio(), createRatioCurve(), createRatioRange(), ratioScale());
		knee = first(createKnee(), createKneeRange());
		makeupGain = first(createMakeup(), createGainParam(), createGainCurve(), createGainRange(), gainScale());
		sourceRange = first(createMakeup(), createGainParam(), createGainCurve(), createGainRange(), gainScale());
		sourceControl = first(createMakeup(), createGainParam(), createGainCurve(), createGainRange(), gainScale());
		ceilingRange = first(createMakeup(), createGainParam(), createGainCurve(), createGainRange(), gainScale());
		mix = first(createNone(), createMix(), createMixRange());
		gateThreshold = first(createInputThreshold(), createShortThreshold(), createThresholdRange(), thresholdDbScale());
		primaryRange = first(createInputThreshold(), createShortThreshold(), createThresholdRange(), thresholdDbScale());
		paddingRange = first(createInputThreshold(), createShortThreshold(), createThresholdRange(), thresholdDbScale());
		gateRange = first(createRange(), createOffsetRange(), depthScale());
		secondaryRange = first(createRange(), createOffsetRange(), depthScale());
		borderRange = first(createRange(), createOffsetRange(), depthScale());
		borderControl = first(createRange(), createOffsetRange(), depthScale());
		gateAttack = first(createAttackTime(), createAttackAlt(), createAttackCurve(), createTimeRange(), fastAttackCurve());
		footerRange = first(createAttackTime(), createAttackAlt(), createAttackCurve(), createTimeRange(), fastAttackCurve());
		gateHold = first(createHoldTime(), createHoldAlt(), createHoldRange());
		widthRange = first(createHoldTime(), createHoldAlt(), createHoldRange());
		gateRelease = first(createReleaseTime(), createReleaseAlt(), createReleaseCurve(), createReleaseRange(), shortReleaseCurve());
		heightRange = first(createReleaseTime(), createReleaseAlt(), createReleaseCurve(), createReleaseRange(), shortReleaseCurve());
		gateMode = first(createMode(), createModeMap(), createLinearRange());
		modeRange = first(createMode(), createModeMap(), createLinearRange());
		filterFrequency = first(createBypass(), createFreq(), createFreqRange(), logFrequencyScale());
		freqRange = first(createLowcut(), createFreqRange(), wideHpfScale());
		frequencyRange = first(createBypass(), createFreq(), createFreqRange(), logFrequencyScale());
		axis = first(createBypass(), createFreq(), createFreqRange(), logFrequencyScale());
		offsetModel = first(createBypass(), createFreq(), createFreqRange(), logFrequencyScale());
		lowerRange = first(createBypass(), createFreq(), createFreqRange(), logFrequencyScale());
		defaultValue = first(createBypass(), createFreq(), createFreqRange(), logFrequencyScale());
		fallbackParam = first(createBypass(), createFreq(), createFreqRange(), logFrequencyScale());
		gainRange = first(createSmallGain(), createGainRange(), gainScale());
		upperRange = first(createSmallGain(), createGainRange(), gainScale());
		filterSetup = first(createSmallGain(), createGainRange(), gainScale());
		output = first(createSmallGain(), createGainRange(), gainScale());
		levelParam = first(createSmallGain(), createGainRange(), gainScale());
		weightRange = first(createSmallGain(), createGainRange(), gainScale());
		primaryGain = first(createSmallGain(), createGainRange(), gainScale());
		alternateGain = first(createGain(), createTrimRange(), trimGainParameter());
		qRange = first(createEnvelope(), createQ(), createBandwidthCurve(), qParameter());
		centerRange = first(createEnvelope(), createQ(), createBandwidthCurve(), qParameter());
		resonanceRange = first(createEnvelope(), createQ(), createBandwidthCurve(), qParameter());
		scale = first(createDbChoices(), createDbScale(), dbScale());
		inputLevel = first(createDbChoices(), createDbScale(), dbScale());
		outputLevel = first(createDbChoices(), createDbScale(), dbScale());
		gainMeter = first(createDbChoices(), createDbScale(), dbScale());
		dynamics = first(createNegativeDbChoices(), createReductionFine(), createFineScale(), reductionFineScale());
		dynamicsMeter = first(createNegativeDbChoices(), createReductionFine(), createFineScale(), reductionFineScale());
		dynamicsScale = first(createNegativeDbChoices(), createReductionFine(), createFineScale(), reductionFineScale());
		gate = first(createDbStepChoices(), createReductionCoarse(), createCoarseScale(), reductionCoarseScale());
		gateScale = first(createDbStepChoices(), createReductionCoarse(), createCoarseScale(), reductionCoarseScale());
	}

	/** The first of the given ranges that this family has. */
	private static ValueRange first(ValueRange... ranges) {
		for (ValueRange range : ranges)
			if (range != null)
				return range;
		return null;
	}

	/** The first of the given ranges that this family has. */
	private static Easing first(Easing... ranges) {
		for (Easing range : ranges)
			if (range != null)
				return range;
		return null;
	}

	/** The first of the given ranges that this family has. */
	private static MeterScale first(MeterScale... ranges) {
		for (MeterScale range : ranges)
			if (range != null)
				return range;
		return null;
	}

	// names of the X32 family (parameters)

	public ValueRange createInputThreshold() { return null; }
	public ValueRange createMode() { return null; }
	public ValueRange createThreshold() { return null; }
	public ValueRange createAttack() { return null; }
	public ValueRange createGain() { return null; }
	public ValueRange createHold() { return null; }
	public ValueRange createKnee() { return null; }
	public ValueRange createRange() { return null; }
	public ValueRange createAttackTime() { return null; }
	public ValueRange createHoldTime() { return null; }
	public ValueRange createRelease() { return null; }
	public ValueRange createRatio() { return null; }
	public ValueRange createNone() { return null; }
	public ValueRange createReleaseTime() { return null; }
	public ValueRange createDim() { return null; }
	public ChoiceParamBase createDbChoices() { return null; }
	public ChoiceParamBase createNegativeDbChoices() { return null; }
	public ChoiceParamBase createDbStepChoices() { return null; }
	public ValueRange createSmallGain() { return null; }
	public ValueRange createDelay() { return null; }
	public ValueRange createDelayAlt() { return null; }
	public ValueRange createPan() { return null; }
	public ValueRange createLevel() { return null; }
	public ValueRange createGainOffset() { return null; }
	public ValueRange createLowcut() { return null; }
	public ValueRange createBypass() { return null; }
	public ValueRange createMakeup() { return null; }
	public Easing createEnvelope() { return null; }
	public ValueRange createTrimDb() { return null; }
	public ChoiceParamBase createStepChoices() { return null; }

	// names of param2

	public ValueRange createShortThreshold() { return null; }
	public ValueRange createModeMap() { return null; }
	public ValueRange createMix() { return null; }
	public ValueRange createAttackAlt() { return null; }
	public ValueRange createHoldAlt() { return null; }
	public ValueRange createReleaseAlt() { return null; }
	public ChoiceParamBase createDbScale() { return null; }
	public ChoiceParamBase createReductionFine() { return null; }
	public ChoiceParamBase createReductionCoarse() { return null; }
	public ValueRange createWideGain() { return null; }
	public ValueRange createFreq() { return null; }
	public ValueRange createGainParam() { return null; }
	public Easing createQ() { return null; }
	public ValueRange createTrim() { return null; }
	public ChoiceParamBase createFrequencyTable() { return null; }

	// names of the Qu family (curve)

	public ValueRange createLinearRange() { return null; }
	public ValueRange createFreqRange() { return null; }
	public ValueRange createSendRange() { return null; }
	public ValueRange createWidthRange() { return null; }
	public ValueRange createOffsetRange() { return null; }
	public ValueRange createKneeRange() { return null; }
	public ValueRange createRatioRange() { return null; }
	public ValueRange createSpeedRange() { return null; }
	public ValueRange createPitchRange() { return null; }
	public ValueRange createReleaseRange() { return null; }
	public ValueRange createHoldRange() { return null; }
	public ValueRange createDelayRange() { return null; }
	public ValueRange createTimeRange() { return null; }
	public ValueRange createGainRange() { return null; }
	public ValueRange createTrimRange() { return null; }
	public ValueRange createPrimaryRange() { return null; }
	public ValueRange createFaderRange() { return null; }
	public ValueRange createMeterRange() { return null; }
	public ValueRange createThresholdRange() { return null; }
	public ChoiceParamBase createChoiceParameter() { return null; }
	public ChoiceParamBase createFineScale() { return null; }
	public ChoiceParamBase createCoarseScale() { return null; }
	public ValueRange createPanRange() { return null; }
	public ValueRange createLevelRange() { return null; }
	public ValueRange createMixRange() { return null; }
	public Easing createBandwidthCurve() { return null; }
	public ValueRange createUnusedR() { return null; }
	public ValueRange createUnusedE() { return null; }
	public ValueRange createUnusedO() { return null; }

	// names of the GLD family (dynamics)

	public ValueRange createAttackCurve() { return null; }
	public ValueRange createReleaseCurve() { return null; }
	public ValueRange createGainCurve() { return null; }
	public ValueRange createRatioCurve() { return null; }

	// names of the module family (param)

	public ValueRange transposeScale() { return null; }
	public ChoiceParamBase dbScale() { return null; }
	public ChoiceParamBase reductionFineScale() { return null; }
	public ChoiceParamBase reductionCoarseScale() { return null; }
	public ValueRange panScale() { return null; }
	public ValueRange thresholdDbScale() { return null; }
	public ValueRange depthScale() { return null; }
	public ValueRange fastAttackCurve() { return null; }
	public ValueRange shortReleaseCurve() { return null; }
	public ValueRange attackCurve() { return null; }
	public ValueRange gainScale() { return null; }
	public ValueRange ratioScale() { return null; }
	public ValueRange releaseCurve() { return null; }
	public ValueRange thresholdScale() { return null; }
	public ValueRange levelScale() { return null; }
	public ValueRange trimGainParameter() { return null; }
	public ValueRange wideHpfScale() { return null; }
	public ValueRange logFrequencyScale() { return null; }
	public ValueRange spreadScale() { return null; }
	public Easing qParameter() { return null; }
	public ValueRange trimScale() { return null; }
	public ValueRange auxRange() { return null; }
	public ValueRange sendRange() { return null; }
	public ValueRange fxRange() { return null; }
	public ValueRange busRange() { return null; }
	public ValueRange muteRange() { return null; }
	public ValueRange monitorRange() { return null; }
	public ValueRange mainRange() { return null; }
	public ValueRange groupRange() { return null; }
}
