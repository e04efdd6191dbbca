/*
 * Fills the three FilterSetBase fields that bandList reads, so construction must finish before
 * bands are listed. node.device must be a DynamicsParams or the cast fails.
 */
package lorviDex.filter2;

import lorviDex.bind.NotBinding;
import lorviDex.dynamics.DynamicsParams;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.nodes2.BaseNode;
import lorviDex.observable.Value;
import lorviDex.path.TrackPath;

/**
 * Same wiring as FilterSet, for the gate: the path prefix comes from the group of the gate's
 * block.
 */
public final class FilterSetAlt extends FilterSetBase {
  public FilterSetAlt(BaseNode node, TrackPath source) {
    final MixerBase mixer = node.project;
    final ChangeListener listener = node.clock;

    final TrackPath group = source.getGroup();
    final DynamicsParams params = (DynamicsParams) node.device;

    lowcutCutoff = mixer.root.createFloat(group.getPrefix() + "/4104", 10699.0f, params.lowcut);
    listener.register(lowcutCutoff);

    highcutCutoff = mixer.root.createFloat(group.getPrefix() + "/4105", 56622.0f, params.highcut);
    listener.register(highcutCutoff);

    final Value toggleValue = mixer.root.createBoolean(group.getPrefix() + "/4099", false);
    listener.register(toggleValue);
    // The field holds the NotBinding wrapper; the registered boolean itself is not kept in any
    // field.
    toggle = new NotBinding(toggleValue);
  }
}
