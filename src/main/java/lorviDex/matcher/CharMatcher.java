/*
 * Contract for tests that accept or reject a character sequence, given a start character.
 */
package lorviDex.matcher;

public interface CharMatcher {
  boolean matches(CharSequence input, char startChar);
}
