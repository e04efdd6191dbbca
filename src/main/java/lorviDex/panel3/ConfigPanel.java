/*
 * Maps parameter ids to value holders for one track and builds the menu tree whose valueText
 * strings carry those ids. resolve reads parts[0] as the parameter name and parts[1], when
 * present, as an index. Names with no case here go to the parent binding. getMenuItems appends six
 * groups after the base entries: Config, Headamp, Sends, Gate, Dynamic and PEQ. Indexed ids are
 * written as name, slash and a 0-based number, such as "peqF/2".
 */
package lorviDex.panel3;

import lorviDex.control.MenuItem;
import lorviDex.track.Track;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.mixer.MixerBase;
import lorviDex.holder.Binding;
import lorviDex.holder.ValueHolder;

import java.util.List;

public final class ConfigPanel extends Binding {

  public ConfigPanel(MixerBase model) {
    super(model);
  }

  @Override
  public final ValueHolder resolve(String[] parts, Track tr, int prop) {
    ValueHolder h;
    int ch;

    // A missing second part gives index 0, and a non-numeric one makes parseInt throw
    // NumberFormatException. For example, parts {"peqG", "2"} selects tr.sample.specs[2].upper,
    // and an index past the end of specs throws ArrayIndexOutOfBoundsException.
    ch = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;

    // Each matched case wraps one track field in a new holder. The prop argument is not used by
    // any of these cases.
    switch (parts[0]) {
      case "dlyOn":
        h = new ValueHolder();
        h.value = tr.filter.lower;
        return h;

      case "dlyT":
        h = new ValueHolder();
        h.value = tr.filter.upper;
        return h;

      case "lcOn":
        h = new ValueHolder();
        h.value = tr.effect.main;
        return h;

      case "lcF":
        h = new ValueHolder();
        h.value = tr.effect.sub;
        return h;

      case "peqOn":
        h = new ValueHolder();
        h.value = tr.sample.owner;
        return h;

      // peqF, peqG and peqQ are the only cases that use the index ch.
      case "peqF":
        h = new ValueHolder();
        h.value = tr.sample.specs[ch].lower;
        return h;

      case "peqG":
        h = new ValueHolder();
        h.value = tr.sample.specs[ch].upper;
        return h;

      case "peqQ":
        h = new ValueHolder();
        h.value = tr.sample.specs[ch].center;
        return h;

      case "gateRange":
        h = new ValueHolder();
        h.value = tr.gain.border;
        return h;

      case "gateAtt":
        h = new ValueHolder();
        h.value = tr.gain.footer;
        return h;

      case "gateHld":
        h = new ValueHolder();
        h.value = tr.gain.width;
        return h;

      case "gateRel":
        h = new ValueHolder();
        h.value = tr.gain.height;
        return h;

      case "dynRatio":
        h = new ValueHolder();
        h.value = tr.pan.maxValue;
        return h;

      case "dynAtt":
        h = new ValueHolder();
        h.value = tr.pan.title;
        return h;

      case "dynRel":
        h = new ValueHolder();
        h.value = tr.pan.unit;
        return h;

      case "dynGain":
        h = new ValueHolder();
        h.value = tr.pan.source;
        return h;
    }

    // Menu ids such as gain, pad, phase, +48v, sndOn, sndLvl, gateOn, gateThr, dynOn and dynThr
    // have no case above, so they always reach the base resolve.
    return super.resolve(parts, tr, prop);
  }

  @Override
  public final List getMenuItems() {

    List list;
    // The groups built below are appended after the base entries.
    list = super.getMenuItems();

    MenuItem item;
    item = MenuItem.withLabel("Config");
    item.label = "path";

    MenuItem sub;

    sub = MenuItem.withLabel("HPF In");
    sub.valueText = "lcOn";
    // In this method, kind 1 is used for the switch-style entries (In, On, Pad, Phase Invert,
    // +48V) and kind 2 for all the others.
    sub.kind = 1;
    item.addChild(sub);

    sub = MenuItem.withLabel("HPF Freq");
    sub.valueText = "lcF";
    sub.kind = 2;
    item.addChild(sub);

    sub = MenuItem.withLabel("Delay In");
    sub.valueText = "dlyOn";
    sub.kind = 1;
    item.addChild(sub);

    sub = MenuItem.withLabel("Delay Time");
    sub.valueText = "dlyT";
    sub.kind = 2;
    item.addChild(sub);

    list.add(item);

    item = MenuItem.withLabel("Headamp");
    item.label = "path";

    sub = MenuItem.withLabel("Gain");
    sub.valueText = "gain";
    sub.kind = 2;
    item.addChild(sub);

    sub = MenuItem.withLabel("Pad");
    sub.valueText = "pad";
    sub.kind = 1;
    item.addChild(sub);

    sub = MenuItem.withLabel("Phase Invert");
    sub.valueText = "phase";
    sub.kind = 1;
    item.addChild(sub);

    sub = MenuItem.withLabel("+48V");
    sub.valueText = "+48v";
    sub.kind = 1;
    item.addChild(sub);

    list.add(item);

    item = MenuItem.withLabel("Sends");
    item.label = "path";
    // Sends is added to the list before its children. The loop below still fills it because the
    // list holds the same object reference.
    list.add(item);

    // create aux controls
    StripSetBase sfx;
    // The cast expects model.channelTypes to be a StripSetBase; any other type throws
    // ClassCastException.
    sfx = (StripSetBase)model.channelTypes;

    int tot;
    // There is one send pair per strip across inputs, mixes and FX returns. For example, 16 + 6 +
    // 4 strips give 26 pairs labelled 1 to 26, with ids sndOn/0 to sndOn/25.
    tot = sfx.inputStrip.count;
    tot+= sfx.mixStrip.count;
    tot+= sfx.fxReturnStrip.count;

    String id;
    for (int i = 0; i < tot; i++) {

      id = String.valueOf(i + 1);

      sub = MenuItem.withLabel(id + ": On");
      sub.valueText = "sndOn/".concat(String.valueOf(i));
      sub.kind = 1;
      item.addChild(sub);

      sub = MenuItem.withLabel(id + ": Level");
      sub.valueText = "sndLvl/".concat(String.valueOf(i));
      sub.kind = 2;
      item.addChild(sub);
    }

    // Gate and Dynamic go into the top-level list as their own groups, not under Sends, even
    // though the variable sub is reused.
    sub = MenuItem.withLabel("Gate");
    sub.label = "path";

    MenuItem c;
    c = MenuItem.withLabel("In");
    c.valueText = "gateOn";
    c.kind = 1;
    sub.addChild(c);

    c = MenuItem.withLabel("Thr");
    c.valueText = "gateThr";
    c.kind = 2;
    sub.addChild(c);

    c = MenuItem.withLabel("Depth");
    c.valueText = "gateRange";
    c.kind = 2;
    sub.addChild(c);

    c = MenuItem.withLabel("Attack");
    c.valueText = "gateAtt";
    c.kind = 2;
    sub.addChild(c);

    c = MenuItem.withLabel("Hold");
    c.valueText = "gateHld";
    c.kind = 2;
    sub.addChild(c);

    c = MenuItem.withLabel("Release");
    c.valueText = "gateRel";
    c.kind = 2;
    sub.addChild(c);

    list.add(sub);

    sub = MenuItem.withLabel("Dynamic");
    sub.label = "path";

    c = MenuItem.withLabel("In");
    c.valueText = "dynOn";
    c.kind = 1;
    sub.addChild(c);

    c = MenuItem.withLabel("Thr");
    c.valueText = "dynThr";
    c.kind = 2;
    sub.addChild(c);

    c = MenuItem.withLabel("Ratio");
    c.valueText = "dynRatio";
    c.kind = 2;
    sub.addChild(c);

    c = MenuItem.withLabel("Attack");
    c.valueText = "dynAtt";
    c.kind = 2;
    sub.addChild(c);

    c = MenuItem.withLabel("Release");
    c.valueText = "dynRel";
    c.kind = 2;
    sub.addChild(c);

    c = MenuItem.withLabel("Gain");
    c.valueText = "dynGain";
    c.kind = 2;
    sub.addChild(c);

    list.add(sub);

    item = MenuItem.withLabel("PEQ");
    item.label = "path";
    list.add(item);

    c = MenuItem.withLabel("In");
    c.valueText = "peqOn";
    c.kind = 1;
    item.addChild(c);

    // There are four bands, each with Freq, Gain and Q ids suffixed 0 to 3. This suffix is the ch
    // index resolve uses to pick an entry of tr.sample.specs.
    for (int i = 0; i < 4; i++) {

      id = String.valueOf(i + 1);

      // freq, gain, q
      sub = MenuItem.withLabel(id + ": Freq");
      sub.valueText = "peqF/".concat(String.valueOf(i));
      sub.kind = 2;
      item.addChild(sub);

      sub = MenuItem.withLabel(id + ": Gain");
      sub.valueText = "peqG/".concat(String.valueOf(i));
      sub.kind = 2;
      item.addChild(sub);

      sub = MenuItem.withLabel(id + ": Q");
      sub.valueText = "peqQ/".concat(String.valueOf(i));
      sub.kind = 2;
      item.addChild(sub);
    }

    return list;
  }

}
