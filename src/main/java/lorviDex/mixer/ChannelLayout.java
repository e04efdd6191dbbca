/*
 * Supplies the input and output lists that ChannelRegistry copies into arrays.
 */
package lorviDex.mixer;

import java.util.List;

public abstract class ChannelLayout
{
  public abstract List getInputTypes();

  public abstract List getOutputTypes();
}
