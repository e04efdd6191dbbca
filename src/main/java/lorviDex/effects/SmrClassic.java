/*
 * SMR Classic definition that reuses SmrEmt250.fillSlots, so its six controls exactly match those
 * of the other SMR reverbs.
 */
package lorviDex.effects;

import lorviDex.options2.Option;
import lorviDex.options2.OptionBuilder;

public final class SmrClassic extends EffectBase
{
  public SmrClassic()
  {
    super("SMR Classic");

    OptionBuilder pb;

    pb = new OptionBuilder();
    {
      this.options = new Option[6];
      SmrEmt250.fillSlots(this.options, pb);
    }
  }
}
