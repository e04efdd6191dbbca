/*
 * Supplies the dynamics section's curves to ParamCurveSet. Each create method builds a new curve
 * object on every call, while lowcut and highcut are made once per instance and exposed as fields.
 */
package lorviDex.dynamics;

import lorviDex.curve.ParamCurveSet;
import lorviDex.curve.ToggleGainCurve;
import lorviDex.easing.Easing;
import lorviDex.ranges.LabeledRange;
import lorviDex.range.ValueRange;

public final class DynamicsParams extends ParamCurveSet {
   public final ValueRange lowcut = new LowcutCurve();
   public final ValueRange highcut = new HighcutCurve();

   @Override
   public Easing createBandwidthCurve() {
      return new LinearCurve();
   }

   @Override
   public LabeledRange createDefaultCurve() {
      // The default curve and the ratio curve are both RatioParam, but each call returns a
      // separate instance.
      return new RatioParam();
   }

   @Override
   public ValueRange createAttackCurve() {
      return new AttackCurve();
   }

   @Override
   public ValueRange createReleaseCurve() {
      return new ReleaseCurve();
   }

   @Override
   public ValueRange createGainCurve() {
      return new ToggleGainCurve();
   }

   @Override
   public ValueRange createRatioCurve() {
      return new RatioParam();
   }
}
