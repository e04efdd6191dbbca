/*
 * Decays the main, monitor, aux and monitor-tap peak meters of every channel in the model;
 * decayMeter skips null meters.
 */
package lorviDex.peak;

import lorviDex.track.Track;
import lorviDex.mixer.MixerBase;

public final class PeakHoldBank extends PeakHold {

  public PeakHoldBank(MixerBase model, int decay) {
    super(model, decay);
  }

  @Override
  protected final void decayChannels(int amount) {

    Track m;
    for (Track channel : model.channels) {
      m = channel;

      decayMeter(m.mainBus, amount);
      decayMeter(m.monitorBus, amount);
      decayMeter(m.auxBus, amount);
      decayMeter(m.monitorTap, amount);
    }
  }

}
