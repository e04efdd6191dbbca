/*
 * Binds one snippet's name, event type, channel, aux bus and main group values under its id. A
 * non-empty name marks the snippet as present. When it owns the data, it registers a
 * ConfigNodeParser whose numbered items are written back through itemParsed.
 */
package lorviDex.showdata;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.selection.Selectable;

public final class SnippetEntry implements Selectable, ItemParseListener {

  public static final String[] sectionTabs = {
    "Config", "Solo", "Routing", "Out Patch" };
  /**
   * Thirteen per-channel section labels, listed in a fixed order.
   */
  public static final String[] channelSections = { // sections per channel
    "Preamp", "Config", "PEQ", "Gate/Dyn", "Insert", "Groups", "Fader/Pan", "Mute",
    "Send 1-8", "Send 9-12", "Send 13-16", "Send M/C", "Send Mtx" };

  public Value name, eventType, channels, auxBuses, mainGroups;

  public SnippetEntry(String id, MixerBase mixer, ChangeListener listener, boolean dataOwner) {
    name       = mixer.root.stringValue(id + "/name",      "");  listener.onChanged(name, dataOwner);
    eventType  = mixer.root.intValue(id + "/eventtyp", 0);   listener.onChanged(eventType, dataOwner);
    channels   = mixer.root.intValue(id + "/channels", 0);   listener.onChanged(channels, dataOwner);
    auxBuses   = mixer.root.intValue(id + "/auxbuses", 0);   listener.onChanged(auxBuses, dataOwner);
    mainGroups = mixer.root.intValue(id + "/maingrps", 0);   listener.onChanged(mainGroups, dataOwner);
    if (dataOwner) {
      // Only the data owner registers the parser, so only its values are filled from parsed config
      // items.
      listener.onChanged(new ConfigNodeParser(id, this), true);
    }
  }

  @Override
  public final boolean isSelected() {
    // An entry with an empty name counts as an unused slot for selection.
    return !((String)name.getValue()).equals("");
  }

  @Override
  public final void itemParsed(int itemName, String value) {
    // Item 1 is stored as text, and items 2 to 5 are parsed as integers, so non-numeric text for
    // them throws NumberFormatException. Other item numbers are ignored.
    switch (itemName) {
    case  1: name.setValue(value, null); break;
    case  2: eventType.setValue(Integer.parseInt(value), null); break;
    case  3: channels.setValue(Integer.parseInt(value), null); break;
    case  4: auxBuses.setValue(Integer.parseInt(value), null); break;
    case  5: mainGroups.setValue(Integer.parseInt(value), null); break;
    }
  }

  @Override
  public final String toString() {
    return (String)name.getValue();
  }
}
