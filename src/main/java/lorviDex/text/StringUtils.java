/*
 * Static string helpers for slugs, digit checks, zero-terminated byte strings, fixed-width
 * padding, joining, hex dumps and a case-insensitive comparison.
 */
package lorviDex.text;

import java.util.List;

public final class StringUtils {

  public static String slugify(String input) {
    // Each run of characters outside [A-Za-z0-9_] becomes one hyphen, including runs at either
    // end: "a b!c" gives "a-b-c".
    return input.replaceAll("\\W+", "-");
  }

  /**
   * An empty string contains no non-digit, so it returns true.
   */
  public static boolean isDigits(String input) {
    for (char c : input.toCharArray()) {
      if ((c < '0' || c > '9')) {
        return false;
      }
    }
    return true;
  }

  /**
   * Decodes the bytes up to the first zero, or all of them if there is no zero, with the platform
   * default charset.
   */
  public static String nullTerminatedString(byte[] str) {
    int counter = 0;
    for (int p = 0; p < str.length; p++) {
      if (str[p] != 0x00) {
        counter++;
      } else {
        break;
      }
    }
    return new String(str, 0, counter);
  }

  /**
   * Always returns exactly 16 characters: longer input is cut and shorter input is padded with
   * trailing spaces.
   */
  public static String padTo16(String str) {
    if (str.length() > 16) {
      return str.substring(0, 16);
    } else if (str.length() < 16) {
      StringBuilder newStr = new StringBuilder(str);
      for (int p = str.length(); p < 16; p++) {
        newStr.append(' ');
      }
      return newStr.toString();
    } else {
      return str;
    }
  }

  /**
   * Only the last element is trimmed, and the list must hold at least one String: ["a", "b "] with
   * ", " gives "a, b".
   */
  public static String joinWithSeparator(String sep, List list) {
    StringBuilder sb = new StringBuilder();

    for (int t = 0, listSize = list.size(); t < listSize - 1; t++) {
      sb.append((String) list.get(t));
      sb.append(sep);
    }

    sb.append(((String) list.get(list.size() - 1)).trim());

    return sb.toString();
  }

  private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

  @SuppressWarnings("Java8ArraysApi")
  public static String toHex(byte b) {
    char[] buf = new char[2];    // We always want leading zeros with bytes

    //                      And with        Right-shift
    buf[0] = HEX_DIGITS[(b & 0xFF) >>> 4]; // CAREFUL:  must be unsigned shift
    buf[1] = HEX_DIGITS[b & 0x0F];         //           we don't want to extend sign

    return new String(buf);
  }

  /**
   * Each byte takes three characters, so the result ends with a space: {0x0A, 0xFF} gives "0A FF
   * ".
   */
  public static String toHexSpaced(byte[] bytes, int length) {
    char[] buf = new char[length * 3];

    for (int pos = 0; pos < length; ++pos) {
      int ipos = pos * 3;
      int c = (bytes[pos] & 0xFF);       // Must be unsigned
      buf[ipos] = HEX_DIGITS[c >>> 4];   // CAREFUL:  unsigned shift
      buf[ipos + 1] = HEX_DIGITS[c & 0x0F];
      buf[ipos + 2] = ' ';
    }

    return new String(buf);
  }

  /**
   * Null and empty strings sort after all other strings and compare equal to each other; non-empty
   * strings are compared ignoring case.
   */
  public static int compareNullsFirst(String str1, String str2) {

    // Handle null or empty strings first
    if (isNullOrEmpty(str1)) {
      return isNullOrEmpty(str2) ? 0 : 1;
    } else if (isNullOrEmpty(str2)) {
      return -1;
    }

    return String.CASE_INSENSITIVE_ORDER.compare(str1, str2);
  }

  private static boolean isNullOrEmpty(String str) {
    return str == null || str.isEmpty();
  }

  public static boolean hasNonWhitespace(final CharSequence self) {
    for (int i = 0, size = self.length(); i < size; i++) {
      if (!Character.isWhitespace(self.charAt(i))) return true;
    }
    return false;
  }
}
