/*
 * Implements a ChannelSelect whose channel follows an index source chosen by channelSource. Mode 0
 * uses the context's parameter. Mode 1 uses an OptionalIndexBinding over the range and turns sof
 * off. Any other value makes attach return with nothing set up. DynChannelListener turns each
 * index into the selected track from channelSet.
 */
package lorviDex.control2;

import lorviDex.bind.OptionalIndexBinding;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;

import static lorviDex.control.MenuItem.empty;
import static lorviDex.control.MenuItem.withLabel;
import static lorviDex.control.MenuItem.withLabelAndValue;

public final class DynChannelSelect extends ChannelSelect
{
   MixerBase channelSet;

   private Value indexSource;
   private final DynChannelListener listener= new DynChannelListener(this);


   public DynChannelSelect(ControlContext c)
   {
      super("dynChSelect", c);
   }

   ////////////////////////////////////////////////////////////////
   ///// Lifecycle

   public final void attach(ControlContext cx)
   {
      // super.attach is not called here, so the fixed pick made by ChannelSelect.attach does not
      // run.
      if(channelSource == 0)  // selected channel
         indexSource= cx.getParameter();
      else if(channelSource == 1) // current bus master
      {
         // With sof off, the subscribe call below creates no second binding.
         sofEnabled= false;

         indexSource= new OptionalIndexBinding(cx.getRange());
      }
      else
         return;

      channelSet= cx.getSource();

      indexSource.addListener(listener);
      subscribe();

      // Applies the current index at once, so selected is set before the first refresh.
      listener.onIndexChanged((Integer) indexSource.getValue());
      refresh(true, false);
   }

   public final void release()
   {
      // ChannelSelect.release runs first and removes its own binding listener; the index listener
      // is removed after it.
      super.release();

      if(indexSource != null)
      {
         indexSource.removeListener(listener);

         // Nulled so a repeated release skips the removal.
         indexSource= null;
      }
   }

   public final MenuItem buildMenu()
   {
      MenuItem self= empty();

      MenuItem group= withLabel("Channel");
      group.label= "src";

      // Values 0 and 1 match the channelSource branches in attach.
      group.addChild(withLabel("Selected channel").setValueText(0));
      group.addChild(withLabel("Bus master").setValueText(1));

      self.addChild(group);
      MenuItem field= withLabelAndValue("Use Sof", "sof");
      field.kind= 0;

      self.addChild(field);
      return self;
   }
}
