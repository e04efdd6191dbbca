/*
 * Formats page ranges, fixed-decimal numbers, durations with a unit chosen by size, and
 * zero-padded clock fields.
 */
package lorviDex.text;

import java.util.concurrent.TimeUnit;

public final class TimeFormat {
  public static String pageRange(int pageNum, int startAt, int pageSize) {

    // Positions are 1-based and shifted by startAt: page 2 with size 10 and startAt 0 gives
    // "11-20".
    int firstIndex = ((pageNum - 1) * pageSize) + 1 + startAt;

    int lastIndex = (pageNum * pageSize) + startAt;

    return firstIndex + "-" + lastIndex;
  }

  public static String formatFixed(float n, int precision, boolean always_sign) {
    // Rounds to precision decimals, then pads or cuts the text of the double: 1.5 with precision 2
    // gives "1.50".
    double f = Math.pow(10, precision);
    double v = Math.round(n * f) / f;

    // A plus sign is added only to positive values; negative values already carry '-'.
    String sign = (always_sign && v > 0) ? "+" : "";
    String s = sign.concat(String.valueOf(v));

    // Double.toString always has at least one digit after the '.', so with precision 0 the branch
    // below cuts the point as well: 3.0 becomes "3".
    int DP_POS = s.indexOf('.');
    int dpCount = s.length() - DP_POS - 1;
    int zeroToAdd = precision - dpCount;
    String postNum;

    if (dpCount < precision) {
      StringBuilder sb = new StringBuilder(s);
      for (int i = 0; i < zeroToAdd; i++) {
        sb.append('0');
      }
      postNum = sb.toString();
    } else if (dpCount > precision) {
      postNum = s.substring(0, s.length() - dpCount - 1);
    } else {
      postNum = s;
    }
    s = postNum;

    return s;
  }

  /**
   * Chooses the unit and the number of decimals by size: 0.5 gives "500 μs", 5 gives "5.00 ms" and
   * 1500 gives "1.50 s".
   */
  public static String formatDuration(float timeMS) {
    String result;

    if (timeMS < 1) {
      float timeUS = timeMS * 1000;
      result = formatFixed(timeUS, 0, false) + " μs";
    } else if (timeMS < 10) {
      result = formatFixed(timeMS, 2, false) + " ms";
    } else if (timeMS < 100) {
      result = formatFixed(timeMS, 1, false) + " ms";
    } else if (timeMS < 1000) {
      result = formatFixed(timeMS, 0, false) + " ms";
    } else {
      float timeS = timeMS / 1000;
      result = formatFixed(timeS, 2, false) + " s";
    }

    return result;

  }

  public static String twoDigits(int t) {
    return t < 10 ? "0".concat(String.valueOf(t)) : String.valueOf(t);
  }

  public static String threeDigits(int t) {
    // Pads to three digits: 7 gives "007" and 42 gives "042".
    return t < 10 ? "00".concat(String.valueOf(t)) : t < 100 ? "0".concat(String.valueOf(t)) : String.valueOf(t);
  }

  public static String formatMinutesSeconds(int totalSeconds) {

    // Minutes are not capped at 59: 125 gives "02:05" and 3700 gives "61:40".
    int mins = (int) TimeUnit.SECONDS.toMinutes(totalSeconds);
    int secs = (totalSeconds - (int) TimeUnit.MINUTES.toSeconds(mins));

    return twoDigits(mins) + ":" + twoDigits(secs);
  }

  public static String formatHoursMinutesSeconds(int millis) {
    // Each unit is subtracted before the next is taken: 3723004 ms gives "01h 02m 03s 04".
    // Milliseconds above 99 print all their digits.
    int hours = (int) TimeUnit.MILLISECONDS.toHours(millis);
    millis -= TimeUnit.HOURS.toMillis(hours);

    int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millis);
    millis -= TimeUnit.MINUTES.toMillis(minutes);

    int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millis);
    millis -= TimeUnit.SECONDS.toMillis(seconds);


    return "" + twoDigits(hours) + "h " + twoDigits(minutes) + "m " + twoDigits(seconds) + "s " + twoDigits(millis);
  }
}
