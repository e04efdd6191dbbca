/*
 * 2x2 grid of toggle labels showing flags of a track. bindState() binds the first label to the
 * second value of the lifecycle's current ChannelPair and rebinds it on each change. The other
 * three labels bind to the track's gain, sample and pan sources, and a label whose source is
 * missing is disabled. invalidate() clears the lifecycle's listeners and every label.
 */
package lorviDex.sends;

import lorviDex.bind.LifecycleBase;
import lorviDex.knob.ToggleLabel;
import lorviDex.mixer.ChannelPair;
import lorviDex.listeners.Dimens;
import lorviDex.track.Track;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ValueListener;

public final class SlotPanel extends BaseWidget implements ValueListener
{
   /**
    * Its length drives draw(), so sections must hold at least four labels. Slot 0 shows the
    * channel pair, 1 gain, 2 sample and 3 pan.
    */
   private static final String[] labels = new String[] {"+48", "G", "EQ", "D"};

   private LifecycleBase model;
   private ToggleLabel[] sections;

   @Override
   public final void dataChanged(final Object newValue, final Object sender, final Object extra)
   {
      this.showEntry((ChannelPair)newValue);
   }

   public final void bindState(Track track, LifecycleBase lifecycle)
   {
      this.model = lifecycle;
      if (lifecycle != null)
      {
         lifecycle.addListener(this);
         this.showEntry((ChannelPair)lifecycle.getValue());
      }
      else
      {
         // Without a lifecycle only the first label is disabled; the other three still bind from
         // the track.
         this.sections[0].setEnabled(false);
      }

      if (track.gain != null)
      {
         this.sections[1].bindSource(track.gain.heading);
      }
      else
      {
         this.sections[1].setEnabled(false);
      }

      if (track.sample != null)
      {
         this.sections[2].bindSource(track.sample.owner);
      }
      else
      {
         this.sections[2].setEnabled(false);
      }

      if (track.pan != null)
      {
         this.sections[3].bindSource(track.pan.target);
      }
      else
      {
         this.sections[3].setEnabled(false);
      }
   }

   private void showEntry(ChannelPair entry)
   {
      if (entry == null)
      {
         this.sections[0].setEnabled(false);
      }
      else
      {
         // Drops the previous source before binding the new pair.
         this.sections[0].invalidate();
         this.sections[0].bindSource(entry.getSecond());
      }
   }

   @Override
   public final void invalidate()
   {
      // Clears every listener on the lifecycle, not only this panel's.
      if (this.model != null) this.model.clearListeners();
      ToggleLabel[] all = this.sections;

      for (ToggleLabel section : all)
      {
         section.invalidate();
      }
   }

   @Override
   public final void layout()
   {
      float pad = Dimens.spacing;
      // Two columns and two rows: with width 100 and spacing 4 each label is 44 wide. Labels 0 and
      // 1 go at x and x + 48, then the row wraps after index 1, and labels 2 and 3 repeat those
      // positions one row down.
      float w = (width - 3f * pad) / 2f;
      float h = (height - pad) / 2f;
      float bx = this.x;
      float by = this.y;

      for (int i = 0; i < this.sections.length; i++)
      {
         this.sections[i].place(bx, by, w, h);
         if (i == 1)
         {
            by += h + pad;
            bx = this.x;
         }
         else
         {
            bx += w + pad;
         }
      }
   }

   @Override
   public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta)
   {
      if (!this.enabled) return;

      for (int i = 0; i < labels.length; i++)
      {
         this.sections[i].draw(batch, delta);
      }
   }

   /**
    * Reports touches as unhandled and ignores drags and releases.
    */
   @Override
   public final boolean touchDown(float x, float y, int pointer)
   {
      return false;
   }

   @Override
   public final void touchDragged(float x, float y)
   {
   }

   @Override
   public final void touchUp(float x, float y, int pointer)
   {
   }

   SlotPanel(GameRoot owner)
   {
      super(owner);
      this.sections = new ToggleLabel[labels.length];
      for (int i = 0; i < labels.length; i++) this.sections[i] = new ToggleLabel(owner, labels[i]);
   }
}
