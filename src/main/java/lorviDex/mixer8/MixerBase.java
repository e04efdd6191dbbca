/*
 * Holds the console settings shared by the subclasses. The constructor builds only the solo,
 * dynamics and meter groups. The plain Value fields stay null until HwSettings fills haFlags and
 * the clock values, and MuteControl fills lock, hardMute and dcaMute.
 */
package lorviDex.mixer8;

import lorviDex.meta.Named;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.session.Connection;
import lorviDex.talk.OscSettings;
import lorviDex.talk.TalkSettings;

@Named(name = "conSet")
public class MixerBase {
  public Value haFlags, lock, hardMute, dcaMute;
  public SoloSettings solo;
  public OscSettings dynamics;
  public TalkSettings meters;
  public Value clockRate, clockSource;

  public MixerBase(ChangeListener listener, lorviDex.mixer.MixerBase mixer) {
    // The modified flag of the mixer's channel types is passed to TalkSettings as its talkback
    // argument.
    boolean talkback = mixer.channelTypes.modified;
    solo = new SoloSettings(mixer, listener);
    dynamics = new OscSettings(mixer, listener);
    meters = new TalkSettings(mixer, listener, talkback);
  }



  /**
   * Sends the integer 1 to "/-action/initall" over the given connection.
   */
  public static void initAll(Connection host) {
    host.sendBytes(lorviDex.codec.Codec.encodeInt("/-action/initall", 1));
  }
}
