package lorviDex.validators;

import lorviDex.matcher.CharMatcher;

/**
 * Accepts a console password: printable ASCII without spaces. Ignores startChar.
 */
public final class PasswordMatcher implements CharMatcher {

  @Override
  public boolean matches(CharSequence input, char startChar) {
    for (int i = 0; i < input.length(); i++) {
      char c = input.charAt(i);
      if (c <= ' ' || c > '~')
        return false;
    }
    return true;
  }
}
