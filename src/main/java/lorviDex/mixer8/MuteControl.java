/*
 * Adds lock, hard-mute and DCA-mute preferences on top of HwSettings and keeps each track's wave
 * enabled flag in step with them. Changes to hardMute, dcaMute, every effect slot's first value
 * and every bus meter reach dataChanged. Changes to each wave's switch value or label go through a
 * MuteListener. Both routes ignore the new value and rerun updateMutes over all tracks.
 */
package lorviDex.mixer8;

import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.slot.SlotPair;
import lorviDex.talk.ChannelMask;
import lorviDex.track.Track;

public final class MuteControl extends HwSettings implements ValueListener {

  @Override
  public final void dataChanged(Object val, Object owner, Object source) {
    updateMutes();
  }

  private final lorviDex.mixer.MixerBase app;
  private final Value[] busChannels;

  public MuteControl(ChangeListener listener, lorviDex.mixer.MixerBase mixer) {
    super(listener, mixer);
    app = mixer;
    lock = mixer.root.booleanValue("/-stat/lock", false);      listener.onAdded(lock);
    // Only hardMute and dcaMute get this object as a listener; lock is only reported to the
    // listener.
    hardMute = mixer.root.booleanValue("/-prefs/hardmute", false);   hardMute.addListener(this);   listener.onAdded(hardMute);
    dcaMute = mixer.root.booleanValue("/-prefs/dcamute", false);     dcaMute.addListener(this);    listener.onAdded(dcaMute);

    for(SlotPair m : mixer.effects) {
      m.first.addListener(this);
    }

    // watch the state of every channel in the bus range
    int bfrom = mixer.channelTypes.mixes.offset;
    int bto   = mixer.channelTypes.mixes.count + bfrom;
    busChannels = new Value[mixer.channelTypes.mixes.count];
    // i fills busChannels from 0 while j walks the bus channels, for example offset 8 and count 4
    // copy channels 8 to 11 into busChannels[0..3]. channels must hold at least offset + count
    // entries.
    for (int i = 0, j = bfrom; j < bto; ++i, ++j) {
      Value meter = mixer.channels[j].meter.second;
      meter.addListener(this);
      busChannels[i] = meter;
    }

    MuteListener muteListener = new MuteListener(this);
    for(Track t : mixer.channels) {
      if (t.wave != null) {
        t.wave.switchValue.addListener(muteListener);
        t.wave.switchLabel.addListener(muteListener);
      }
    }
  }

  /**
   * Recomputes every track that has a wave. Tracks whose wave is null are skipped, which matches
   * the constructor, which only listens to non-null waves.
   */
  public final void updateMutes() {

    for(Track t : app.channels) {
      if (t.wave == null) continue;

      boolean hardMuted = false;

      // With hardMute off, this check is skipped and the flag stays false unless the DCA rule
      // below sets it.
      if ((boolean)hardMute.getValue()) {
        hardMuted = ChannelMask.anyChannelEnabled(t.wave.switchValue, app.effects);
      }

      // The DCA rule is checked only when the hard-mute rule did not already set the flag, so hard
      // mute takes precedence.
      if (!hardMuted && (boolean)dcaMute.getValue()) {
        hardMuted = ChannelMask.anyChannelDisabled(t.wave.switchLabel, busChannels);
      }
      // Writes the flag on every pass, even when it is unchanged, with this control as the sender.
      t.wave.enabled.setValue(hardMuted, this);
    }
  }
}
