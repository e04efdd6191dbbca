/*
 * Checks IPv4 dotted-quad text in two ways: a whole-string check that splits on dots and parses
 * each part, and a character-by-character state machine that also accepts incomplete addresses.
 */
package lorviDex.matcher;

public final class Ipv4Matcher implements CharMatcher {

  /**
   * Requires exactly four dot-separated parts, each parsing as an int no greater than 255;
   * String.split drops trailing empty parts, so "1.2.3.4." still yields four.
   */
  public static boolean isValidIpv4(String ipAddress) {
    String[] octets = ipAddress.split("\\.");

    if (octets.length != 4) {
      return false;
    }

    for (String octet : octets) {
      int num;
      try {
        num = Integer.parseInt(octet);
      } catch (NumberFormatException e) {
        return false;
      }
      if (num > 255) {
        return false;
      }
    }

    return true;
  }

  /**
   * State counts the digits read in the current octet (0 to 3), currentOctet holds its running
   * value and octet counts the dots seen. Any prefix of a dotted quad is accepted: "10.0." passes,
   * while "256" fails on its third digit and "1.2.3.4." fails with four dots.
   */
  @Override
  public boolean matches(CharSequence s, char startChar) {
    int state = 0;
    int octet = 0;
    int currentOctet = 0;

    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);

      switch (state) {
        case 0:
          if (isDigit(c)) {
            currentOctet = c - '0';
            state = 1;
          } else
            return false;
          break;

        case 1:
        case 2:
          if (isDot(c)) {
            octet++;
            state = 0;
          } else if (isDigit(c)) {
            currentOctet = currentOctet * 10 + (c - '0');
            if (currentOctet > 255)
              return false;
            state++;
          } else
            return false;
          break;

        case 3:
          if (isDot(c)) {
            octet++;
            state = 0;
          } else
            return false;
          break;
      }
    }

    return octet <= 3;
  }

  private static boolean isDot(char c) {
    return c == '.';
  }

  private static boolean isDigit(char c) {
    return c >= '0' && c <= '9';
  }
}
