/*
 * Sorts a mixer's channels into named windows by kind and totals their counts. The constructor
 * asks the subclass for a layout and copies its input list into ranges and its output list into
 * busSources. Because this happens in the superclass constructor, createLayout runs before any
 * subclass field is initialised.
 */
package lorviDex.mixer;

import lorviDex.color.PackedColor;
import lorviDex.naming.Labeled;
import lorviDex.track.Window2;

import java.util.List;

public abstract class ChannelRegistry implements Labeled
{
  public final Window2 inputs = new Window2("Input");
  public final Window2 auxes = new Window2("Aux");
  public final Window2 fxReturns = new Window2("FX return");
  public final Window2 mixes = new Window2("Mix");
  public final Window2 fxSends = new Window2("FX send");
  public final Window2 groups = new Window2("Group");
  public final Window2 matrices = new Window2("Matrix");
  public final Window2 mains = new Window2("Main");
  public final Window2 dcas = new Window2("DCA");
  public boolean modified = false;

  public NamedChannelRange[] ranges;
  public PackedColor[] busSources;

  protected ChannelRegistry()
  {
    ChannelLayout layout = createLayout();
    List inputs = layout.getInputTypes();
    // Every input element must be a NamedChannelRange, and every output element a PackedColor, or
    // toArray throws ArrayStoreException.
    ranges = (NamedChannelRange[]) inputs.toArray(new
            NamedChannelRange[inputs.size()]);
    List busView = layout.getOutputTypes();
    busSources = (PackedColor[]) busView.toArray(new
            PackedColor[busView.size()]);
  }

  protected abstract ChannelLayout createLayout();

  public abstract List getChannelTypes();

  public int countChannels()
  {
    return inputs.count + auxes.count + fxReturns.count +
            mixes.count + matrices.count + groups.count + fxSends.count +
            mains.count + dcas.count;
  }
}
