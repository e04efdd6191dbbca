/*
 * SMR Hall definition that reuses SmrEmt250.fillSlots, so its six controls exactly match those of
 * the other SMR reverbs.
 */
package lorviDex.effects;

import lorviDex.options2.Option;
import lorviDex.options2.OptionBuilder;

public final class SmrHall extends EffectBase
{
  public SmrHall()
  {
    super("SMR Hall");

    OptionBuilder pb;

    pb = new OptionBuilder();
    {
      this.options = new Option[6];
      SmrEmt250.fillSlots(this.options, pb);
    }
  }
}
