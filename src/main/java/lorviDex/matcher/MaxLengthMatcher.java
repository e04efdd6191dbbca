/*
 * Accepts input whose length is at most maxLength, inclusive; the start character plays no part in
 * the test.
 */
package lorviDex.matcher;

public final class MaxLengthMatcher implements CharMatcher {

  public final int maxLength;

  public MaxLengthMatcher(int maxLength) {
    this.maxLength = maxLength;
  }

  @Override
  public boolean matches(CharSequence input, char startChar) {
    return input.length() <= maxLength;
  }
}
