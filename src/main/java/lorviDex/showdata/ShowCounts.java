/*
 * Binds nine integer counters of the show file node, each defaulting to 0. Each counter is
 * reported through dataFeed.onAdded as soon as it is created, in declaration order.
 */
package lorviDex.showdata;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;

public final class ShowCounts {
  public final Value chan16, chan32, returnChannels, buses, lrMtxDca, inputs, mxSends, mxBuses, console;

  public ShowCounts(MixerBase app, ChangeListener dataFeed) {
    // PRE ends with a slash, so each suffix is appended directly, for example
    // "/-show/showfile/show/chan16". returnChannels reads the "return" suffix.
    final String PRE     = "/-show/showfile/show/";
    chan16         = app.root.intValue(PRE+"chan16", 0);          dataFeed.onAdded(chan16);
    chan32         = app.root.intValue(PRE+"chan32", 0);          dataFeed.onAdded(chan32);
    returnChannels = app.root.intValue(PRE+"return", 0);          dataFeed.onAdded(returnChannels);
    buses          = app.root.intValue(PRE+"buses", 0);           dataFeed.onAdded(buses);
    lrMtxDca       = app.root.intValue(PRE+"lrmtxdca", 0);        dataFeed.onAdded(lrMtxDca);
    inputs         = app.root.intValue(PRE+"inputs", 0);          dataFeed.onAdded(inputs);
    mxSends        = app.root.intValue(PRE+"mxsends", 0);         dataFeed.onAdded(mxSends);
    mxBuses        = app.root.intValue(PRE+"mxbuses", 0);         dataFeed.onAdded(mxBuses);
    console        = app.root.intValue(PRE+"console", 0);         dataFeed.onAdded(console);
  }
}
