/*
 * Slider that follows the first value of a ChannelPair from a lifecycle binding. bind() subscribes
 * a DetailListener and shows the current pair at once, and each later pair is rebound through
 * showEntry(). invalidate() ends the subscription, and openMenu() builds a key filter label for
 * the bound track and mixer.
 */
package lorviDex.sends;

import lorviDex.bind.LifecycleBase;
import lorviDex.slider2.DualSlider;
import lorviDex.keyfilter.KeyFilterFactory;
import lorviDex.panels.ProgressLabel;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.observable.Value;

public final class DetailPanel extends DualSlider
{
   private LifecycleBase lifecycle;
   private DetailListener listener;
   private Track track;
   private MixerBase mixer;

   public final void bind(Track track, final MixerBase mixer, LifecycleBase lifecycle)
   {
      this.track = track;
      this.mixer = mixer;
      this.lifecycle = lifecycle;
      lifecycle.addListener(this.listener);
      // Shows the current pair right away instead of waiting for the next change.
      this.listener.onEntry((ChannelPair)lifecycle.getValue());
   }

   @Override
   public final void invalidate()
   {
      super.invalidate();
      // invalidate may run before bind(), so the lifecycle can still be null here.
      if (this.lifecycle != null) this.lifecycle.removeListener(this.listener);
   }

   @Override
   public final void layout()
   {
      super.layout();
      placeTrack(this.x, this.y, this.width, this.height);
   }

   @Override
   public final void openMenu()
   {
      KeyFilterFactory factory = new KeyFilterFactory();
      factory.setSources(this.track, this.mixer);
      final ProgressLabel label = factory.create(this.owner);
      label.bind(this.item, this.range);
      label.clear();
   }

   final void showEntry(ChannelPair entry)
   {
      // Calls the base invalidate, not this class's override, so the lifecycle subscription
      // survives the reset.
      super.invalidate();
      if (entry == null)
      {
         this.setEnabled(false);
         return;
      }

      Value value = entry.getFirst();
      // A pair without a first value disables the slider, as a missing pair does.
      if (value == null)
      {
         this.setEnabled(false);
         return;
      }

      this.bind(value, value.getRange());
   }

   DetailPanel(GameRoot owner)
   {
      super(owner);
      this.listener = new DetailListener();
      this.listener.owner = this;
   }
}
