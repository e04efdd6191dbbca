/*
 * A PeakHold that, on each decayChannels call, passes minStep to decayMeter for every meter that
 * MeterController writes, except the gain and pan caches. These are the three buses of every
 * track, two solo values, the dynamics registry, every group level and every automation output.
 */
package lorviDex.meters2;

import lorviDex.peak.PeakHold;
import lorviDex.mixer8.MixerBase;
import lorviDex.mixer8.SoloSettings;
import lorviDex.observable.PeakFloatValue;
import lorviDex.track.Track;

public final class MeterDetailSampler extends PeakHold {

  private MixerBase meterSettings;

  public MeterDetailSampler(lorviDex.mixer.MixerBase mixercontext, int i) {
    super(mixercontext, i);
  }

  @Override
  public final void start() {
    // decayChannels reads meterSettings, so start() must have run before the first decay;
    // otherwise meterSettings is still null.
    meterSettings = (MixerBase) model.mixerSetup.get(MixerBase.class);
    super.start();
  }

  @Override
  public final void decayChannels(int minStep) {
    Track tracks[] = model.channels;
    int trackCount = tracks.length;
    // Covers every entry in model.channels, not just the channels that a given packet type fills.
    for (int index = 0; index < trackCount; index++) {
      Track track = tracks[index];
      decayMeter(track.mainBus, minStep);
      decayMeter(track.monitorBus, minStep);
      decayMeter(track.auxBus, minStep);
    }
    SoloSettings baseSoloSettings = meterSettings.solo;
    decayMeter(baseSoloSettings.levelListeners, minStep);
    decayMeter(baseSoloSettings.muteListeners, minStep);
    decayMeter(meterSettings.dynamics.registry, minStep);
    PeakFloatValue groups[] = model.groups;
    int groupCount = groups.length;
    for (int index = 0; index < groupCount; index++) {
      PeakFloatValue group = groups[index];
      decayMeter(group, minStep);
    }

    PeakFloatValue peaks[] = model.automation.outputs;
    int peakCount = peaks.length;
    for (int index = 0; index < peakCount; index++) {
      PeakFloatValue peak = peaks[index];
      decayMeter(peak, minStep);
    }
  }
}
