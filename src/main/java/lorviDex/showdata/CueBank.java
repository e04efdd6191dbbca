/*
 * Holds a fixed bank of 500 cue entries, each bound under id + "cue/" plus a three-digit index. It
 * serves them as a ListSource. label returns an entry's toString, and the two index lookups
 * delegate to Navigator.findNext and findPrevious over the whole array.
 */
package lorviDex.showdata;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;

public final class CueBank implements ListSource {
  public final CueEntry[] entries;
  public final Selector selection;

  public CueBank(String id, MixerBase mixer, ChangeListener listener, boolean dataOwner) {
    selection = new Selector();
    // The size is fixed, so label accepts only indexes 0 to 499 and throws outside that range.
    entries = new CueEntry[500];
    for (int i = 0; i < entries.length; ++i) {
      entries[i] = new CueEntry(id + "cue/" + lorviDex.text.TimeFormat.threeDigits(i), mixer, listener, dataOwner);
    }
  }

  @Override
  public final String label(int index) {
    return entries[index].toString();
  }


  @Override
  public final Selector selector() {
    return selection;
  }

  @Override
  public final int firstIndex(int index) {
    return lorviDex.selection.Navigator.findNext(entries, index);
  }


  @Override
  public final int lastIndex(int index) {
    return lorviDex.selection.Navigator.findPrevious(entries, index);
  }
}
