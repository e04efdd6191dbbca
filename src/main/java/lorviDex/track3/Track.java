package lorviDex.track3;

import lorviDex.mixer2.MixerTrack;

/**
 * Tracks sort by index in ascending order, so a NullTrack (-1) sorts before every real channel.
 */
public class Track implements Comparable {

  public int index;
  public lorviDex.track.Track source;

  @Override
  public int compareTo(Object o) {
    Track t;
    t = (Track) o;
    if (t.index > this.index) {
      return -1;
    }

    if (t.index < this.index) {
      return 1;
    }

    return 0;
  }

  Track(int i, lorviDex.track.Track track) {
    index = i;
    source = track;
  }

  /**
   * Only a source that is a MixerTrack counts as linked; a plain track or null does not.
   */
  public final boolean isLinked() {
    return source != null && source instanceof MixerTrack;
  }

  /**
   * Ids of 10000 and above count as user ids.
   */
  public static boolean isUserId(int id) {
    return id >= 10000;
  }

}
