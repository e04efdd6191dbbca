/*
 * Holds one routed channel's segment and creates its values on request: initFrequency sets start,
 * initResonance sets end and initGain sets pitch. Each address comes from the node's Sizer, using
 * the node position and the slot id. Callers choose which methods to call, so a segment field that
 * is skipped keeps whatever Segment gives it.
 */
package lorviDex.filter;

import lorviDex.sizers.Sizer;
import lorviDex.mix.MixCodec;
import lorviDex.nodes2.BaseNode;
import lorviDex.track2.Segment;

public final class FilterSlot {
  private final BaseNode host;
  private final int index;
  final Segment output;
  private final Sizer layout;
  
  public FilterSlot(BaseNode host, int start, int id) {
    this.host = host;
    // index is the running slot id, while start only positions the segment.
    index = id;
    output = new Segment(start);
    layout = host.newSizer();
  }
  
  public final void initFrequency() {
    // This local index shadows the field, which is read as this.index.
    int index = layout.levelPath(host.position, this.index);
    output.start = ((MixCodec)host.project).root.createFloat(
        layout.prefix()+
        "/"+ //$NON-NLS-1$
        index, 9728.0f,
        host.device.frequencyRange);
    host.clock.onAdded(output.start);
  }
  
  public final void initResonance() {
    int index = layout.stripPath(host.position, this.index);
    // Whatever the method name, end is a boolean flag that defaults to true.
    output.end = ((MixCodec)host.project).root.createBoolean(
        layout.prefix()+
        "/"+ //$NON-NLS-1$
        index,
      true);
    host.clock.onAdded(output.end);
  }

  public final void initGain() {
    int index = layout.bandPath(host.position, this.index);
    // The default is 37 in resonanceRange, the same as FilterBankBuilder.initLevel uses.
    output.pitch = ((MixCodec)host.project).root.createFloat(
        layout.prefix()+
        "/"+ //$NON-NLS-1$
        index, 37.0f,
        host.device.resonanceRange);
    host.clock.onAdded(output.pitch);
  }
}
