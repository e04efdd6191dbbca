/*
 * create wraps the mixer channel at a valid index, and returns a NullTrack for -1 or out-of-range
 * ids. bind gives a MixerTrack a new Layer before wrapping it.
 */
package lorviDex.track3;

import lorviDex.track.Layer;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer2.MixerTrack;

public final class TrackFactory {

  public static Track create(int id, MixerBase mixer) {

    if (id == -1) {
      return new NullTrack();
    }

    if (id >= 0 && id < mixer.channels.length) {
      return new Track(id, mixer.channels[id]);
    }

    return new NullTrack();
  }

  public static Track bind(int i, MixerTrack t) {
    t.layer = new Layer(i);
    return new Track(i, t);
  }

}
