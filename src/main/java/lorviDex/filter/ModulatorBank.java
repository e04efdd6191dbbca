package lorviDex.filter;

import lorviDex.bind.NotBinding;
import lorviDex.mix.MixCodec;
import lorviDex.model2.ChangeListener;
import lorviDex.nodes2.BaseNode;
import lorviDex.path.SourcePath;
import lorviDex.processor.ChannelParams;
import lorviDex.observable.ObservableValue;

public final class ModulatorBank extends ChannelParams {
  
  public ModulatorBank(BaseNode node, SourcePath path) {
    ChangeListener listener = node.clock;
    
    active = ((MixCodec)node.project).root.createBoolean(
      path.prefix() + "/4096", 
        true);
    listener.onRemoved(active);

    // The raw value stays registered for removal; active then holds the NotBinding wrapper in its
    // place.
    active = new NotBinding(active);

    // 28 weights at consecutive addresses i + 4103, from 4103 to 4130, each starting at 0.
    weights = new ObservableValue[28];
    
    for (int i = 0 ; i < weights.length ; i++) {
      weights[i] = ((MixCodec)node.project).root.createFloat(
          path.prefix() + "/" +
            (i + 4103),
          0f, node.device.weightRange);
      listener.onRemoved(weights[i]);
    }
  }
}
