package lorviDex.validation;

import lorviDex.matcher.CharMatcher;

/**
 * Accepts input that holds at least one character other than white space. Ignores startChar.
 */
public final class NonBlankMatcher implements CharMatcher {

  @Override
  public boolean matches(CharSequence input, char startChar) {
    return input.toString().trim().length() > 0;
  }
}
