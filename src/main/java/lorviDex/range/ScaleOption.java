package lorviDex.range;

/**
 * A range a family may offer as its primary scale (ParamCurveSet.createDefaultCurve): a plain
 * value range that subclasses give their own law.
 */
public abstract class ScaleOption extends ValueRange {

	protected ScaleOption(float step) {
		super(step);
	}
}
