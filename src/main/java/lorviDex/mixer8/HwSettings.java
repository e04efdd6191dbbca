/*
 * Reads the three hardware preferences, haFlags, clock rate and clock source, from the mixer tree,
 * each defaulting to 0, and reports each one to the listener.
 */
package lorviDex.mixer8;

import lorviDex.model2.ChangeListener;

public class HwSettings extends MixerBase {

  public HwSettings(ChangeListener listener, lorviDex.mixer.MixerBase mixer) {
    super(listener, mixer);
    haFlags     = mixer.root.intValue("/-prefs/haflags", 0);
    listener.onAdded(haFlags);
    clockRate   = mixer.root.intValue("/-prefs/clockrate", 0);
    listener.onAdded(clockRate);
    clockSource = mixer.root.intValue("/-prefs/clocksource", 0);
    listener.onAdded(clockSource);
  }
}
