/*
 * Picks a channel either by index or by layer; the layer form fixes the index at zero, and the
 * index form leaves ch null.
 */
package lorviDex.mixer;

import lorviDex.layer.Layer;

public final class ChannelSelector
{
  public static final Integer ZERO = 0;
  public static final Integer ONE = 1;

  public final int index;
  public Layer ch;

  public ChannelSelector(int trackIdx)
  {
    this.index = trackIdx;
  }

  public ChannelSelector(Layer model)
  {
    this.index = ZERO;
    this.ch = model;
  }
}
