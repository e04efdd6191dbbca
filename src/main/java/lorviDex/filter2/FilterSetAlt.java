package lorviDex.filter2;

import lorviDex.bind.NotBinding;
import lorviDex.dynamics.DynamicsParams;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.nodes2.BaseNode;
import lorviDex.observable.Value;
import lorviDex.sources.TrackGroup;
import lorviDex.sources.TrackSource;

/**
 * Same wiring as FilterSet, except the path prefix comes from a TrackGroup built from the source's
 * track rather than from the source's group.
 */
public final class FilterSetAlt extends FilterSetBase {
  public FilterSetAlt(BaseNode node, TrackSource source) {
    final MixerBase mixer = node.project;
    final ChangeListener listener = node.clock;

    final TrackGroup group = new TrackGroup(source.track);
    final DynamicsParams params = (DynamicsParams) node.params;

    lowcutCutoff = mixer.root.createFloat(group.getPrefix() + "/4104", 10699.0f, params.lowcut);
    listener.register(lowcutCutoff);

    highcutCutoff = mixer.root.createFloat(group.getPrefix() + "/4105", 56622.0f, params.highcut);
    listener.register(highcutCutoff);

    // The stored boolean defaults to false. Bands see it only through the NotBinding wrapper.
    final Value toggleValue = mixer.root.createBoolean(group.getPrefix() + "/4099", false);
    listener.register(toggleValue);
    toggle = new NotBinding(toggleValue);
  }
}
