/*
 * Maps a frequency onto a position on a log scale of three decades from 20 Hz to 20 kHz. It turns
 * positions back into hertz, formats them with a Hz or kHz suffix, and parses short text such as
 * "440", "1.5" or "2k5" into hertz.
 */
package lorviDex.parameters;

import lorviDex.range.ValueRange;
import lorviDex.text.TimeFormat;

public final class FreqParam extends ValueRange {

  @Override public String getName() {return "Freq";}

  public FreqParam() {super(1F / 200F);}

  @Override public float clampValue(float raw) {return raw;}

  @Override public float snapValue(final float RAW) {return RAW;}

  @Override public String getUnitSuffix(float raw) {return null;}

  /**
   * 20 Hz gives 0, 200 gives 1/3, 2000 gives 2/3 and 20000 gives 1. Inputs outside that range
   * aren't clamped, and a value of 0 or below makes log10 return a non-finite result.
   */
  @Override public float toPosition(float value) {
    final float LOW_LIMIT = (float) Math.log10(20F);
    return (float) (Math.log10(value) - LOW_LIMIT) / 3F;
  }

  @Override public float toValue(float p) {
    final float LOW_LIMIT = (float) Math.log10(20F);
    final float EXPONENT = p * 3F + LOW_LIMIT;
    // Positions at or below 0 return exactly 20 Hz and those at or above 1 return exactly 20000
    // Hz. For example, p = 0.5 gives 10^2.801, about 632 Hz.
    if (EXPONENT <= LOW_LIMIT) return 20F;
    else if (EXPONENT >= LOW_LIMIT + 3F) return 20000F;
    return (float) Math.pow(10.0, EXPONENT);
  }

  @Override public String formatValue(final float POSITION) {
    // The unit is chosen here rather than in getUnitSuffix: below 1000 Hz the value is formatted
    // with 1 digit and a " Hz" suffix; otherwise it is divided by 1000 and formatted with 2 digits
    // and " kHz".
    if (toValue(POSITION) < 1000F) return TimeFormat.formatFixed(toValue(POSITION), 1, false) + " Hz";
    else return TimeFormat.formatFixed(toValue(POSITION) / 1000F, 2, false) + " kHz";
  }

  /**
   * Scans for '.' and 'k' markers: digits before a marker are parsed inside the loop, and digits
   * after the last marker are parsed in the closing switch. A letter other than k, an empty string
   * or a marker at the end makes Integer.parseInt throw NumberFormatException.
   */
  public static float parseFrequency(String text) {
    int length = text.length();
    int markerType = 0;
    int lastMarker = 0;
    float value = 0;
    for (int i = 0; i < length; ++i) {
      char c = text.charAt(i);

      switch (c) {
        case '.':
          value += Integer.parseInt(text.substring(lastMarker, i));
          lastMarker = i + 1;
          markerType = 2;
          break;

        case 'k':
          // A 'k' assigns rather than adds, so the thousands replace any earlier value. "2k5" sets
          // 2000 here, and the closing switch adds 5 * 10, giving 2050.
          value = Integer.parseInt(text.substring(lastMarker, i)) * 1000;
          lastMarker = i + 1;
          markerType = 1;
          break;
      }
    }

    switch (markerType) {
      case 0: // value only
        value += Integer.parseInt(text);
        break;

      case 1: // Int + "k" => kHz
        value += Integer.parseInt(text.substring(lastMarker, length)) * 10;
        break;

      case 2: // Int + "." => pure Hz with 1 floating digit
        // The digits after the point are divided by 10: "1.5" adds 1 at the point and 0.5 here.
        value += Integer.parseInt(text.substring(lastMarker, length)) / 10F;
        break;
    }

    return value;
  }
}
