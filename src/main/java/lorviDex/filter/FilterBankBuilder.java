/*
 * Builds a track of segments for one node, one segment per routed channel slot, from the
 * channel-type layout of the project's MixerModel. The Options flags pick the groups: active adds
 * mixes, visible adds groups, locked adds fxSends, selected adds matrices, and locked together
 * with targets.active adds a mains segment. Each FilterSlot creates only the values its group
 * needs, and the slot id runs on across groups so each slot gets its own address. initLevel and
 * initPan add optional mains values afterwards and do nothing when there are no mains.
 */
package lorviDex.filter;

import java.util.ArrayList;
import java.util.List;

import lorviDex.sizers.Sizer;
import lorviDex.bind.NotBinding;
import lorviDex.mix.MixCodec;
import lorviDex.model2.ChangeListener;
import lorviDex.console.MixerModel;
import lorviDex.nodes2.BaseNode;
import lorviDex.options.Options;
import lorviDex.track2.NamedFlag;
import lorviDex.track2.Segment;
import lorviDex.track2.TrackBase;
import lorviDex.observable.Value;

public final class FilterBankBuilder extends TrackBase {

  public FilterBankBuilder(BaseNode node, Options flags) {
    MixCodec mixer = (MixCodec)node.project;
    reader = flags;
    ChangeListener changes = node.clock;

    Sizer renderer = node.newSizer();

    // first is shared: the mains segment below reuses it as its start.
    first = mixer.root.createFloat(
        renderer.prefix()+
        "/"+ //$NON-NLS-1$
        renderer.slotPath(node.position),
        9728.0f,
        node.device.frequencyRange);
    changes.onAdded(first);
    
    Value active = mixer.root.createBoolean(
        renderer.prefix()+
        "/"+ //$NON-NLS-1$
        renderer.basePath(node.position),
        true);
    changes.onAdded(active);

    // second wraps active, the flag at the base path that defaults to true.
    second = new NotBinding(active);
    
    MixerModel targets = (MixerModel)mixer.channelTypes;
    
    // id keeps counting across all groups, while head restarts at each group's offset.
    int id =0;
    List<Segment> segments = new ArrayList<Segment>();
    
    if (flags.active) {
      int head = targets.mixes.offset;
      // Main slots come first and strip slots continue from the same head; with 2 mixes and 1
      // strip, slots sit at offset, offset+1 and offset+2, and only the last gets a gain value.
      for (int i = 0;
          i < targets.mixes.count + targets.mixStrip.count; i++) {
        FilterSlot slot = new FilterSlot(node, head++, id++);
        slot.initFrequency();
        slot.initResonance();
        if (i >= targets.mixes.count) {
          slot.initGain();
        }
        segments.add(slot.output);
      }
    }
    if (flags.visible) {
      int head = targets.groups.offset;
      for (int i = 0;
          i < targets.groups.count + targets.groupStrip.count; i++) {
        FilterSlot slot = new FilterSlot(node, head++, id++);
        slot.initResonance();
        segments.add(slot.output);
      }
    }
    if (flags.locked) {
      int head = targets.fxSends.offset;
      for (int i = 0;
          i < targets.fxSends.count + targets.fxSendStrip.count; i++) {
        FilterSlot slot = new FilterSlot(node, head++, id++);
        slot.initFrequency();
        slot.initResonance();
        if (i >= targets.fxSends.count) {
          slot.initGain();
        }
        segments.add(slot.output);
      }
    }
    if (flags.selected) {
      int head = targets.matrices.offset;
      for (int i = 0; i < targets.matrices.count; i++) {
        FilterSlot slot = new FilterSlot(node, head++, id++);
        slot.initFrequency();
        slot.initResonance();
        segments.add(slot.output);
      }
      // the extra slots continue after the last main slot
      for (int i = 0; i < targets.matrixStrip.count; i++) {
        FilterSlot slot = new FilterSlot(node, head++, id++);
        slot.initFrequency();
        slot.initResonance();
        slot.initGain();
        segments.add(slot.output);
      }
    }
    // This local only holds flags.locked for the check below.
    boolean third = flags.locked;
    if (third && targets.active) {
      int head = targets.mains.offset;
      if (targets.mains.count > 0) {
        // The mains segment takes no id; its end uses route index 1, while initPan uses index 0.
        Segment s = new Segment(head);
        s.end = mixer.root.createBoolean(
            renderer.prefix()+
            "/"+ //$NON-NLS-1$
            renderer.routePath(node.position, 1),
          false);
        changes.onAdded(s.end);

        s.start = first;
        segments.add(s);
      }
    }
    // Segment order follows the group order above.
    Segment[] multi = segments.toArray(new Segment[0]);

    this.segments = multi;
  }
  
  public final void initLevel(BaseNode node) {
    Sizer renderer = node.newSizer();
    MixerModel builder = (MixerModel)((MixCodec)node.project).channelTypes;
    if (builder.mains.count == 0) {
      return;
    }
    // fourth defaults to 37 in the device's resonanceRange, the same default FilterSlot.initGain
    // uses.
    fourth = ((MixCodec)node.project).root.createFloat(
        renderer.prefix()+
        "/"+ //$NON-NLS-1$
        renderer.busLevelPath(node.position), 37.0f,
        node.device.resonanceRange);
    node.clock.onAdded(fourth);
  }
  
  /**
   * Same guard as initLevel: without a bus section, third is left as it was.
   */
  public final void initPan(BaseNode node) {
    Sizer renderer = node.newSizer();
    MixerModel builder = (MixerModel)((MixCodec)node.project).channelTypes;
    if (builder.mains.count == 0) {
      return;
    }
    third = ((MixCodec)node.project).root.createBoolean(
        renderer.prefix()+
        "/"+ //$NON-NLS-1$
        renderer.routePath(node.position, 0), true);
    node.clock.onAdded(third);
  }

  @Override
  public final NamedFlag[] tracksAt(int position) {
    // No named flags are given for any position.
    return null;
  }
}
