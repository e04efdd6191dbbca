package lorviDex.snapshot2;

import lorviDex.panel4.StageListPanel;
import lorviDex.observable.Value;
import lorviDex.bind.BitFlagBinding;
import lorviDex.showdata.ShowFile;
import lorviDex.ui.GameRoot;
import lorviDex.mixer.MixerBase;
import lorviDex.engine.GameEngine;

/**
 * One safe flag per mixer channel, with flags for 16 channels packed into each word.
 */
final class ChannelPanel extends SafesPanel {
   private final StageListPanel safeList;
   
   public ChannelPanel(GameRoot parent, MixerBase e, GameEngine context) {
      super(parent, context);
      
      safeList = new StageListPanel(parent, e);
      addChild(safeList);
      
      var counts = ((ShowFile)e.linkState).counts;
      
      var flags = new Value[e.channels.length];
      
      // each flag word holds the safes of 16 channels, one bit per channel
      for(int i=0;  i<flags.length;  ++i) {
         Value src;
         int bit;
         
         // For example, index 20 falls in chan32 at bit 4, mask 16.
         if(i < 16) {
            src = counts.chan16;
            bit = i;
         } else if(i < 32) {
            src = counts.chan32;
            bit = i - 16;
         } else if(i < 48) {
            src = counts.returnChannels;
            bit = i - 32;
         } else if(i < 64) {
            src = counts.buses;
            bit = i - 48;
         } else {
            // Every index from 64 up goes to lrMtxDca with bit = i - 64.
            src = counts.lrMtxDca;
            bit = i - 64;
         }
         
         int mask = 1 << bit;
         
         flags[i] = new BitFlagBinding(src, mask);
      }
      
      // flags[i] corresponds to e.channels[i].
      safeList.applyInputs(flags);
   }
   
   @Override
   public void layoutContent(float x, float y, float width, float height) {
      safeList.place(x, y, width, height);
   }
}
