/*
 * Supplies the device's scale and curve objects. Four ranges are built once per instance in fields
 * and shared by every reader, while the factory methods return a fresh object on each call, so no
 * two callers share one. The eight methods from auxRange to groupRange return null.
 */
package lorviDex.param;

import lorviDex.device.Device;
import lorviDex.model.ChoiceParamBase;
import lorviDex.range.ValueRange;
import lorviDex.easing.Easing;
import lorviDex.parameters.DbScale;
import lorviDex.parameters.ReductionCoarseScale;
import lorviDex.parameters.ReductionFineScale;

public final class ModuleParameters extends Device{
	
	/**
	 * These are created with the instance and never replaced, because the fields are final.
	 */
	public final ValueRange lowCutScale = new LowCutScale();
	public final ValueRange highCutScale = new HighCutScale();
	public final LpfScale lpfScale = new LpfScale();
	public final HpfScale hpfScale = new HpfScale();
	
	@Override public final ValueRange transposeScale(){
		return new TransposeScale();
	}
	
	/**
	 * The dB scale and the fine and coarse reduction scales come from another package and are
	 * typed as ChoiceParamBase rather than ValueRange.
	 */
	@Override public final ChoiceParamBase dbScale(){
		return new DbScale();
	}
	
	@Override public final ChoiceParamBase reductionFineScale(){
		return new ReductionFineScale();
	}
	
	@Override public final ChoiceParamBase reductionCoarseScale(){
		return new ReductionCoarseScale();
	}

	@Override public final ValueRange panScale(){
		return new PanScale();
	}
	
	@Override public final ValueRange thresholdDbScale(){
		return new ThresholdDbScale();
	}
	
	@Override public final ValueRange depthScale(){
		return new DepthScale();
	}

	@Override public final ValueRange fastAttackCurve(){
		return new FastAttackCurve();
	}

	@Override public final ValueRange shortReleaseCurve(){
		return new ShortReleaseCurve();
	}

	@Override public final ValueRange attackCurve(){
		return new AttackCurve();
	}
	
	@Override public final ValueRange gainScale(){
		return new GainScale();
	}
	
	@Override public final ValueRange ratioScale(){
		return new RatioScale();
	}
	
	@Override public final ValueRange releaseCurve(){
		return new ReleaseCurve();
	}
	
	@Override public final ValueRange thresholdScale(){
		return new ThresholdScale();
	}
	
	@Override public final ValueRange levelScale(){
		return new LevelScale();
	}
	
	/**
	 * Maps position 0 to -5 and position 1 to 58.
	 */
	@Override public final ValueRange trimGainParameter(){
		return new TrimGainParameter();
	}
	
	@Override public final ValueRange wideHpfScale(){
		return new WideHpfScale();
	}

	@Override public final ValueRange logFrequencyScale(){
		return new LogFrequencyScale();
	}

	@Override public final ValueRange spreadScale(){
		return new SpreadScale();
	}
	
	/**
	 * This is the only method typed as Easing, and it returns the table-based Q scale.
	 */
	@Override public final Easing qParameter(){
		return new QParameter();
	}
	
	@Override public final ValueRange trimScale(){
		return new TrimScale();
	}

	/**
	 * Returns null rather than a range object, so a caller must check before use.
	 */
	@Override public final ValueRange auxRange(){
		return null;
	}

	@Override public final ValueRange sendRange(){
		return null;
	}

	@Override public final ValueRange fxRange(){
		return null;
	}

	@Override public final ValueRange busRange(){
		return null;
	}

	@Override public final ValueRange muteRange(){
		return null;
	}

	@Override public final ValueRange monitorRange(){
		return null;
	}
	
	@Override public final ValueRange mainRange(){
		return null;
	}
	
	@Override public final ValueRange groupRange(){
		return null;
	}
	
}
