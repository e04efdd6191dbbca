/*
 * Holds 100 scene entries bound under id + "scene/" plus a three-digit index. It serves them as a
 * ListSource, and navigation is delegated to Navigator.findNext and findPrevious.
 */
package lorviDex.showdata;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.text.TimeFormat;

public final class SceneBank implements ListSource {

  public final SceneEntry[] entries;
  public final Selector selection;


  public SceneBank(String id, MixerBase mixer, ChangeListener listener, boolean dataOwner) {
    selection = new Selector();
    entries = new SceneEntry[100];
    for (int i = 0; i < entries.length; ++i) {
      entries[i] = new SceneEntry(id + "scene/" + TimeFormat.threeDigits(i), mixer, listener, dataOwner);
    }
  }

  @Override
  public final String label(int index) {
    // Unlike the cue and snippet banks, this label puts the raw index before the name, so index 7
    // named "Intro" gives "7 Intro". Valid indexes are 0 to 99.
    return index + " " + (String)entries[index].name.getValue();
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
