/*
 * Maps Q onto a falling log scale, with Q 10 at position 0 and Q 0.3 at position 1. interpolate
 * rescales the Q at a position by a divisor.
 */
package lorviDex.parameters;

import lorviDex.easing.Easing;
import lorviDex.text.TimeFormat;

public final class QParam extends Easing {

  @Override public String getName() {return "Q";}

  public QParam() {super(0.25F / 18F);}

  @Override public float clampValue(float raw) {return raw;}

  @Override public float snapValue(final float RAW) {return RAW;}

  @Override public float toPosition(float value) {
    float log = (float)(Math.log10(value) - 1D);
    // Dividing by -1.5228788 makes Q 0.3 land exactly at 1, because log10(0.3) - 1 equals that
    // constant; a higher Q gives a smaller position.
    return log / -1.5228788F;
  }

  @Override public float toValue(float p) {
    float exponent = p * -1.5228788F + 1F;
    // Only the upper end of the position is clamped, to Q 0.3. For example, p = 0.5 gives
    // 10^0.239, about 1.73.
    if (exponent <= -0.52287877F) return 0.3F;
    else return (float)Math.pow(10D, exponent);
  }

  @Override public String formatValue(final float POSITION) {
    return TimeFormat.formatFixed(toValue(POSITION), 1, false);
  }

  @Override
  public float interpolate(final float FREQ, final float POS) {
    // Divides the Q at POS by FREQ and maps the result back to a position: POS 0 with FREQ 2 gives
    // Q 5, which is position about 0.198 before clampPosition.
    float value = toValue(POS) / FREQ;
    return clampPosition(toPosition(value));
  }

  @Override public String getUnitSuffix(float raw) {return null;}
}
