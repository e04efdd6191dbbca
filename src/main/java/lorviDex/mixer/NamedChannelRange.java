/*
 * Pairs two colours, held by the Entry superclass, with a display label; ChannelRegistry receives
 * these from its layout.
 */
package lorviDex.mixer;

import lorviDex.color.PackedColor;
import lorviDex.tuple.Entry;

public final class NamedChannelRange extends Entry
{
  public final String label;

  public NamedChannelRange(String label, PackedColor c1, PackedColor c2)
  {
    super(c1, c2);
    this.label = label;
  }
}
