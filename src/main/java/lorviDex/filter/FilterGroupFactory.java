/*
 * Creates one boolean per DCA for a node, each at sizer.subPath(position, i) with default false,
 * registers each with the clock, and combines them in a CombinedFlags set as the switchLabel of a
 * new Toggle.
 */
package lorviDex.filter;

import lorviDex.sizers.Sizer;
import lorviDex.model2.ChangeListener;
import lorviDex.binding3.CombinedFlags;
import lorviDex.mixer.MixerBase;
import lorviDex.nodes2.PrimNode;
import lorviDex.model.Toggle;
import lorviDex.observable.Value;

public final class FilterGroupFactory extends Toggle {

  public static Toggle buildFilterGroup(PrimNode prim, Sizer sizer) {
    // The result is a plain Toggle, not a FilterGroupFactory.
    Toggle result = new Toggle();
    MixerBase mixer = prim.project;
    ChangeListener changes = prim.clock;
    
    // With no DCAs the array is empty, and CombinedFlags gets zero values.
    Value[] controls = new Value[mixer.channelTypes.dcas.count];
    
    for (int i = 0; i < controls.length ; i++) {
      controls[i] = mixer.root.createBoolean(
          sizer.prefix() +
          "/" + //$NON-NLS-1$
          sizer.subPath(prim.position, i),
          false);
      changes.onAdded(controls[i]);
    }
    result.switchLabel = new CombinedFlags(controls);
    return result;
  }
}
