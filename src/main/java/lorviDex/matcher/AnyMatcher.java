package lorviDex.matcher;

/**
 * Accepts any input and ignores startChar.
 */
public final class AnyMatcher implements CharMatcher {

  @Override
  public boolean matches(CharSequence input, char startChar) {
    return true;
  }
}
