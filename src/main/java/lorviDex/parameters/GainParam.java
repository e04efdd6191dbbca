/*
 * Maps gain linearly between -15 and +15 dB and positions from 0 to 1, with 0 dB at the midpoint
 * 0.5, and formats the value with a dB suffix.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class GainParam extends ValueRange {

  @Override public String getName() {return "Gain";}

  public GainParam() {super(0.5F / 60F);}

  @Override public float clampValue(float raw) {return raw;}

  @Override public float snapValue(final float RAW) {return RAW;}

  @Override public float toPosition(float value) {return 0.5F + value / 30F;}

  /**
   * This is the inverse of toPosition: p = 0.75 gives 7.5 dB and p = 0 gives -15. Positions
   * outside 0 to 1 aren't clamped here.
   */
  @Override public float toValue(float p) {return p * 30F - 15F;}

  @Override public String getUnitSuffix(float raw) {return null;}

  @Override public String formatValue(final float POSITION) {
    return TimeFormat.formatFixed(toValue(POSITION), 2, true) + " dB";
  }
}
