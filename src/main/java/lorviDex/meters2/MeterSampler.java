/*
 * A PeakHold whose decayChannels call passes minStep to decayMeter for the main, monitor and aux
 * buses of every track, and for nothing else.
 */
package lorviDex.meters2;

import lorviDex.peak.PeakHold;
import lorviDex.track.Track;

public final class MeterSampler extends PeakHold {

  public MeterSampler(lorviDex.mixer.MixerBase mixercontext, int i) {
    super(mixercontext, i);
  }

  @Override
  public final void decayChannels(int minStep) {
    Track tracks[] = model.channels;
    int trackCount = tracks.length;
    for (int index = 0; index < trackCount; index++) {
      Track track = tracks[index];
      decayMeter(track.mainBus, minStep);
      decayMeter(track.monitorBus, minStep);
      decayMeter(track.auxBus, minStep);
    }
  }
}
