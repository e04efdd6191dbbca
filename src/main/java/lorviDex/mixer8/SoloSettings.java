/*
 * Creates the solo configuration values under /config/solo. Level, dim attenuation and source trim
 * take their ranges from the mixer's levelSource. Each value is reported through listener.onAdded
 * as soon as it is created. The delay link settings are built by DelayControls under the same
 * node.
 */
package lorviDex.mixer8;

import lorviDex.channel4.DelayControls;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;

public final class SoloSettings {
  public Value level, dimAtt, dim, sourceTrim, mono, source;
  public DelayControls soloLink;
  public Value mute;
  public final lorviDex.observable.PeakFloatValue levelListeners = new lorviDex.observable.PeakFloatValue();
  public final lorviDex.observable.PeakFloatValue muteListeners = new lorviDex.observable.PeakFloatValue();
  public SoloSettings(lorviDex.mixer.MixerBase app, ChangeListener listener) {
    level     = app.root.floatValue("/config/solo/level",      0F, app.levelSource.levelRange);        listener.onAdded(level);
    // DelayControls receives the node path "/config/solo" together with the suffixes "/delay" and
    // "/delaytime", so it works under the same node as the other solo values.
    soloLink  = new DelayControls("/config/solo", app, listener, false, "/delay", "/delaytime");
    dimAtt    = app.root.floatValue("/config/solo/dimatt",     0F, app.levelSource.dimAttRange);  listener.onAdded(dimAtt);
    dim       = app.root.booleanValue("/config/solo/dim",        false);         listener.onAdded(dim);
    sourceTrim= app.root.floatValue("/config/solo/sourcetrim", 0F, app.levelSource.sourceTrimRange);         listener.onAdded(sourceTrim);
    mono      = app.root.booleanValue("/config/solo/mono",       false);         listener.onAdded(mono);
    // source is the only solo value with a nonzero default, 4.
    source    = app.root.intValue("/config/solo/source",     4);             listener.onAdded(source);
    mute      = app.root.booleanValue("/config/solo/mute",       false);         listener.onAdded(mute); // solo mute
  }
}
