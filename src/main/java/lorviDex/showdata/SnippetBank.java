/*
 * Holds 100 snippet entries bound under id + "snippet/" plus a three-digit index. It serves them
 * as a ListSource, with labels taken from each entry's name and navigation delegated to
 * Navigator.findNext and findPrevious.
 */
package lorviDex.showdata;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.text.TimeFormat;

public final class SnippetBank implements ListSource {
  public final SnippetEntry[] entries;
  public final Selector selection;

  public SnippetBank(String id, MixerBase mixer, ChangeListener listener, boolean dataOwner) {
    selection = new Selector();
    entries = new SnippetEntry[100];
    for (int i = 0; i < entries.length; ++i) {
      entries[i] = new SnippetEntry(id + "snippet/" + TimeFormat.threeDigits(i), mixer, listener, dataOwner);
    }
  }


  @Override
  public final String label(int index) {
    // The label is the bare snippet name with no index, so valid indexes are 0 to 99.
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
