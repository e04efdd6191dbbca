/*
 * Builds the lowcut cutoff, highcut cutoff and toggle values under the source group's path prefix.
 * It seeds the cutoffs from the device's DynamicsParams and registers each value with the node
 * clock.
 */
package lorviDex.filter2;

import lorviDex.bind.NotBinding;
import lorviDex.dynamics.DynamicsParams;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.nodes2.BaseNode;
import lorviDex.observable.Value;
import lorviDex.path.TrackPath;

public final class FilterSet extends FilterSetBase {
  public FilterSet(BaseNode node, TrackPath source) {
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
    // The filters read the toggle through this NotBinding, not through the registered boolean.
    toggle = new NotBinding(toggleValue);
  }
}
