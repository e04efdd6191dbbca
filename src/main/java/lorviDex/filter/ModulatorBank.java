/*
 * Creates a channel parameter set: a summary flag at 4096 that defaults to true, and 28 float
 * items at addresses 4103 through 4130. Each item starts at 0 in the device's weightRange and is
 * registered with the clock.
 */
package lorviDex.filter;

import lorviDex.bind.NotBinding;
import lorviDex.mix.MixCodec;
import lorviDex.model2.ChangeListener;
import lorviDex.nodes2.BaseNode;
import lorviDex.path.TrackPath;
import lorviDex.processor.ChannelParams;
import lorviDex.observable.ObservableValue;

public final class ModulatorBank extends ChannelParams {
  
  public ModulatorBank(BaseNode node, TrackPath path) {
    ChangeListener listener = node.clock;
    
    summary = ((MixCodec)node.project).root.createBoolean(
      path.prefix() + "/4096", 
        true);
    listener.onAdded(summary);

    // The raw value stays registered for removal; summary then holds the NotBinding wrapper in its
    // place.
    summary = new NotBinding(summary);

    // The count of 28 fixes the address span, with item i at 4103 + i.
    items = new ObservableValue[28];
    
    for (int i = 0 ; i < items.length ; i++) {
      items[i] = ((MixCodec)node.project).root.createFloat(
          path.prefix() + "/" +
            (i + 4103),
          0f, node.device.weightRange);
      listener.onAdded(items[i]);
    }
  }
}
