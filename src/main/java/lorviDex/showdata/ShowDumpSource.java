/*
 * A Value that carries only its name. It encodes to the /showdump address, reports a null value
 * and range, and ignores writes, listeners, events and notifications. ShowFile registers one with
 * the data feed when it owns the data.
 */
package lorviDex.showdata;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.observable.ValueListener;

final class ShowDumpSource implements lorviDex.observable.Value {
  final ShowFile showFile;

  ShowDumpSource(ShowFile showFile) {
    this.showFile = showFile;
  }


  /**
   * Only the name is encoded, with no argument, because this value holds no data.
   */
  @Override
  public final byte[] toBytes() {
    return lorviDex.codec.Codec.encodeName("/showdump");
  }


  @Override
  public final String getName() {
    return "/showdump";
  }


  @Override
  public final void setValue(Object newValue, Object sender) {}


  @Override
  public final void addListener(lorviDex.observable.ValueListener l) {}


  @Override
  public final Object getValue() {
    return null;
  }


  @Override
  public final lorviDex.range.ValueRange getRange() {
    return null;
  }


  @Override
  public final void onEvent(lorviDex.codec.Item source, lorviDex.tag.Tag tag) {}


  @Override
  public final void notifyListeners(Object sender) {}


  @Override
  public final void removeListener(ValueListener l) {}


  // equal to any parser of the show file node
  @Override
  public final boolean equals(Object node) {
    // The match is a substring test, so a parser named "/-show/showfile/show" or any deeper path
    // containing it is equal. Cue, scene or snippet paths under "/-show/showfile/" are not equal.
    if (node instanceof ConfigNodeParser) {
      ConfigNodeParser cnp = (ConfigNodeParser)node;
      return cnp.getName().contains("/-show/showfile/show");
    }
    return false;
  }

}
