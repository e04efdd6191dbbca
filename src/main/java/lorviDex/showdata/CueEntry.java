/*
 * Binds one cue's name, number, scene, bit and skip values under its id. isSelected treats a
 * nonzero number as a present cue, cueLabel formats that number, and toString joins the label with
 * the name. When dataOwner is set, a ConfigNodeParser on the id feeds parsed items back through
 * itemParsed.
 */
package lorviDex.showdata;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.selection.Selectable;

public final class CueEntry implements Selectable, ItemParseListener {
  public Value name, number, scene, bit, skip;

  public CueEntry(String id, MixerBase mixer, ChangeListener listener, boolean dataOwner) {
    name   = mixer.root.stringValue(id + "/name", "");
    number = mixer.root.intValue(id + "/numb", 0);
    // scene and bit default to -1. number defaults to 0, so a cue that was never filled reports
    // isSelected as false.
    scene  = mixer.root.intValue(id + "/scene", -1);
    bit    = mixer.root.intValue(id + "/bit", -1);
    skip   = mixer.root.booleanValue(id + "/skip", false);
    listener.onChanged(name, dataOwner);
    listener.onChanged(number, dataOwner);
    listener.onChanged(scene, dataOwner);
    listener.onChanged(bit, dataOwner);
    listener.onChanged(skip, dataOwner);
    // Only the data owner registers a parser, so only it fills these values from parsed config
    // items.
    if (dataOwner) {
      listener.onAdded(new ConfigNodeParser(id, this));
    }
  }

  @Override
  public final boolean isSelected() {
    return (Integer)number.getValue() != 0;
  }

  // formats the cue number as major.minor.point, e.g. 1234 -> "12.3.4"
  public final String cueLabel() {
    int value = (Integer)number.getValue();
    int tmp = value%10;
    value /= 10;
    int tmp2 = value %10;
    value /= 10;
    int tmp3 = value %10;
    value /= 10;
    // The major part takes up to three more digits, giving at most five digits in total. For
    // example, 12345 gives "123.4.5", while 123456 gives "234.5.6" and loses its leading digit.
    if (value > 0) {
      tmp3 += (value %10 * 10);
      value /= 10;
      if (value > 0) {
        tmp3 += (value %10 * 100);
      }
    }
    return tmp3 + "." + tmp2 + "." + tmp;
  }

  @Override
  public final void itemParsed(int itemName, String value) {
    switch (itemName) {
    // Item 1 is number, 2 is name, 3 is skip (true only for the text "1"), 4 is scene and 5 is
    // bit. Other item numbers are ignored. Non-numeric text for a numeric item throws
    // NumberFormatException.
    case 1: number.setValue(Integer.parseInt(value), null); break;
    case 2: name.setValue(value, null); break;
    case 3: skip.setValue(Integer.parseInt(value) == 1, null); break;
    case 4: scene.setValue(Integer.parseInt(value), null); break;
    case 5: bit.setValue(Integer.parseInt(value), null); break;
    }
  }

  @Override
  public final String toString() {
    return cueLabel() + ' ' + name.getValue();
  }
}
