package lorviDex.peak;

import lorviDex.channel.Channel;
import lorviDex.mixer.MixerBase;

public final class PeakHoldBank extends PeakHold {

  public PeakHoldBank(MixerBase model, int decay) {
    super(model, decay);
  }

  /**
   * Every channel has all four meters lowered by the same amount; null meters are skipped in
   * decayMeter.
   */
  @Override
  protected final void decayChannels(int amount) {

    Channel m;
    for (Channel channel : model.channels) {
      m = channel;

      decayMeter(m.mainBus, amount);
      decayMeter(m.monitorBus, amount);
      decayMeter(m.auxBus, amount);
      decayMeter(m.monitorTap, amount);
    }
  }

}
