/*
 * Fills thirteen slots with two channel blocks from FairComp.addChannelParams, prefixed "M: " and
 * "S: "; the index returned by the first call is where the second block starts.
 */
package lorviDex.effects4;

import lorviDex.options2.Option;

public final class MsFairComp extends BaseEffect {

  public MsFairComp() {
    super("M/S Fair Comp");

    options = new Option[13];
    int index = FairComp.addChannelParams(options, 0, "M: ", true);
    FairComp.addChannelParams(options, index, "S: ", false);
  }
}
