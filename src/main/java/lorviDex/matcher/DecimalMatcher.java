package lorviDex.matcher;

/**
 * Accepts a decimal number while it is typed: an optional leading minus, digits and at most one
 * decimal point or comma. Ignores startChar.
 */
public final class DecimalMatcher implements CharMatcher {

  @Override
  public boolean matches(CharSequence input, char startChar) {
    boolean separator = false;
    for (int i = 0; i < input.length(); i++) {
      char c = input.charAt(i);
      if (c >= '0' && c <= '9')
        continue;
      if (c == '-' && i == 0)
        continue;
      if ((c == '.' || c == ',') && !separator) {
        separator = true;
        continue;
      }
      return false;
    }
    return true;
  }
}
