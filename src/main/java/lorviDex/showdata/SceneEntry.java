/*
 * Binds one scene's name, notes and safes under its id. A non-empty name marks the scene as
 * present. When it owns the data, it registers a ConfigNodeParser that writes parsed items back
 * through itemParsed.
 */
package lorviDex.showdata;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.selection.Selectable;

public final class SceneEntry implements Selectable, ItemParseListener {

  public static String[] sectionNames = { "", "TB", "FX", "Mix Buses", "Chan Process", "Config", "HA", "OutPatch", "Routing I/O" };
  public Value name, notes, safes;

  public SceneEntry(String id, MixerBase mixer, ChangeListener listener, boolean dataOwner) {
    name  = mixer.root.stringValue(id + "/name",  "");
    notes = mixer.root.stringValue(id + "/notes", "");
    safes = mixer.root.intValue(id + "/safes", 0);
    listener.onChanged(name, dataOwner);
    listener.onChanged(notes, dataOwner);
    listener.onChanged(safes, dataOwner);
    if (dataOwner) {
      // The parser is registered with onChanged and true, even when the value fields were reported
      // with a false dataOwner flag.
      listener.onChanged(new ConfigNodeParser(id, this), true);
    }
  }

  @Override
  public final boolean isSelected() {
    return !((String)name.getValue()).equals("");
  }

  @Override
  public final void itemParsed(int itemName, String value) {
    switch (itemName) {
    case 1: name.setValue(value, null); break;
    case 2: notes.setValue(value, null); break;
    // safes is the only item converted with ConfigNodeParser.parseBinary; name and notes are
    // stored as the raw text.
    case 3: safes.setValue(ConfigNodeParser.parseBinary(value), null); break;
    }
  }

  @Override
  public final String toString() {
    return (String)name.getValue();
  }
}
