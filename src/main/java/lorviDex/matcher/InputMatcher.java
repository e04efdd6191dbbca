package lorviDex.matcher;

/**
 * Accepts names the mixer can show: printable ASCII only. Ignores startChar.
 */
public final class InputMatcher implements CharMatcher {

  @Override
  public boolean matches(CharSequence input, char startChar) {
    for (int i = 0; i < input.length(); i++) {
      char c = input.charAt(i);
      if (c < ' ' || c > '~')
        return false;
    }
    return true;
  }
}
