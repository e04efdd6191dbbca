/*
 * Placeholder track with index -1 and no source, so isLinked returns false.
 */
package lorviDex.track3;

public final class NullTrack extends Track {
  NullTrack() {
    super(-1, null);
  }
}
