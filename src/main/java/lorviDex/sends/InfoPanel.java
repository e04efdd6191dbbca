/*
 * Detail view for one segment of a track. setSlot() picks the segment by index, and reload() binds
 * the title slider, bar view, option selector, meter and bus strips to it and to the linked
 * channel. A boolean source from the mixer is observed, and only a real change of its value
 * triggers unbind and reload. A listener on the segment's gain redraws the bar view. layout()
 * splits the area into a meter row, the main slider with two side strips, and two full-width rows
 * at the far edge.
 */
package lorviDex.sends;

import lorviDex.toggle.SoundToggle;
import lorviDex.settings2.Settings;
import lorviDex.slider2.ActionPanel;
import lorviDex.slider2.TickSliderWithInput;
import lorviDex.selector.OptionSelector;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.knob.ItemStrip;
import lorviDex.mixer.MixerBase;
import lorviDex.track2.Segment;
import lorviDex.track2.TrackBase;
import lorviDex.listeners.Dimens;
import lorviDex.track.Track;
import lorviDex.ui.Container;
import lorviDex.ui.GameRoot;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

public final class InfoPanel extends Container implements ValueListener
{
   /**
    * Segment chosen by the last reload(); InfoRefreshListener reads it.
    */
   Segment slot;
   private Value source;
   private Track state;
   private int index;
   /**
    * Last seen value of source; dataChanged() reloads only when a new value differs from it.
    */
   private boolean currentValue = false;

   /**
    * True when the linked channel's layer is linked; the meter then takes the full width and stays
    * bound.
    */
   private boolean locked = false;
   private final InfoRefreshListener refreshListener = new InfoRefreshListener(this);

   public TickSliderWithInput titleLabel;
   private final ItemStrip topPort;
   private final ItemStrip bottomPort;
   public SoundToggle barView;
   public ActionPanel meter;
   final OptionSelector detailView;

   @Override
   public final void dataChanged(final Object newValue, final Object sender, final Object extra)
   {
      boolean value = (Boolean)newValue;
      if (this.currentValue != value)
      {
         this.currentValue = value;
         this.unbind();
         // false keeps reload() from adding this listener again, because it is still registered.
         this.reload(false);
      }
   }

   public InfoPanel(final GameRoot screen, final MixerBase mixer, Settings config)
   {
      super(screen);
      this.titleLabel = new TickSliderWithInput(screen);
      this.titleLabel.setScaled((Boolean)config.faderFlashEnabled.getValue());
      this.topPort = new ItemStrip(screen, mixer);
      this.bottomPort = new ItemStrip(screen, mixer);
      this.barView = new SoundToggle(screen);
      this.meter = new ActionPanel(screen);
      this.meter.bind(config.mixerSliderSettings);
      this.detailView = new OptionSelector(screen);
      this.addChild(this.titleLabel);
      this.addChild(this.barView);
      this.addChild(this.meter);
      this.addChild(this.detailView);
   }

   @Override
   public final void setEnabled(final boolean visible)
   {
      // Refuses to become visible before setSlot() has supplied a track; hiding always goes
      // through.
      if (visible && this.state == null) return;

      super.setEnabled(visible);
   }

   public final void setSlot(int index, Track state)
   {
      this.state = state;
      this.index = index;
      this.reload(true);
   }

   @Override
   public final void invalidate()
   {
      // unbind() releases the children and the gain listener; the source subscription is removed
      // separately because reload() adds it only when bind is true.
      this.unbind();
      if (this.source != null) this.source.removeListener(this);
   }

   @Override
   public final void layout()
   {
      float pad = Dimens.padding;
      float cy = this.y + pad;
      float h2 = Dimens.itemHeight;
      if (this.locked)
      {
         float w2 = this.width;
         this.meter.place(this.x, cy, w2, h2);
      }
      else
      {
         float w2 = this.width / 2f;
         this.meter.place(this.x, cy, w2, h2);
      }

      float h3 = Dimens.itemHeight;
      // The option selector sits at the far edge, and the bar view one row and one padding inward
      // from it.
      float by = this.y + this.height - h3 - pad;
      this.detailView.place(this.x, by, this.width, h3);
      by -= h3 + pad;
      this.barView.place(this.x, by, this.width, h3);
      // Main slider
      cy = this.meter.y + this.meter.height + pad;
      // The main slider gets what remains after three rows and five paddings.
      float mh = this.height - this.meter.height - this.barView.height - this.detailView.height - 5f * pad;
      float cw = this.width * 0.7F; // Input panel size
      float wi = this.width * 0.08f;
      // Centres the slider and the strip pair: with width 200 the slider is 140 wide, the strips
      // are 16 wide, and bx lies 22 in from x.
      float bx = this.x + this.width * 0.5f - (cw + wi) * 0.5f;

      this.titleLabel.place(bx, cy, this.width * 0.7f, mh);
      // Sub gauges
      LinearLayout sg = new HorizontalLayout(2, Dimens.padding);
      sg.crossMode = 1;
      sg.spacing = 0;
      sg.addChild(this.topPort);
      sg.addChild(this.bottomPort);
      sg.prepare();
      // The strips start just past the slider, at 1.005 times its placed width from bx.
      sg.place(bx + this.titleLabel.width * 1.005f, cy, wi, mh);
   }

   @Override
   public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta)
   {
      // The background is drawn even when disabled; only the title slider, bar view and both
      // strips are drawn here.
      batch.setPackedColor(((Float)skin.accentColor).floatValue());
      batch.draw(this.sharedBatch, this.x, this.y, this.width, this.height);
      if (!this.enabled) return;

      this.titleLabel.draw(batch, delta);
      this.barView.draw(batch, delta);
      this.topPort.draw(batch, delta);
      this.bottomPort.draw(batch, delta);
   }

   private void reload(boolean bind)
   {
      MixerBase mixer = this.resources.mixer;
      boolean even = this.index % 2 == 0;
      TrackBase group = this.state.meter;
      slot = group.segments[this.index];
      Track second = mixer.getLinkedChannel(this.state, this.index);
      this.barView.applyEvent(slot);
      if (slot.gain != null)
      {
         // Gain changes redraw the bar view through InfoRefreshListener.
         slot.gain.addListener(refreshListener);
         this.detailView.bind(slot.gain, group.tracksAt(this.index));
      }
      else
      {
         this.detailView.setEnabled(false);
      }

      // The source is looked up by the segment's own index, not by the slot index.
      this.source = mixer.getSource(slot.index);
      this.locked = second.layer.linked;
      // Unless locked, the meter is bound only when the source exists, holds true and the index is
      // even: unlocked index 3 disables it, and index 2 with a true source binds it.
      if (!this.locked && (this.source == null || !(Boolean)this.source.getValue() || !even))
      {
         this.meter.setEnabled(false);
      }
      else
      {
         this.meter.bind(slot.pitch, mixer.levelSource.range);
      }

      this.titleLabel.setTitle(second.toString());
      this.titleLabel.bindSource(slot.start);
      this.titleLabel.setLabel((String)second.node.input.getValue());
      this.titleLabel.setEnabled(true);
      if (this.source != null)
      {
         this.currentValue = (Boolean)this.source.getValue();
         if (bind) this.source.addListener(this);
      }

      this.topPort.setSource(second.mainBus);
      this.bottomPort.setSource(second.monitorBus);
   }

   private void unbind()
   {
      if (slot != null && slot.gain != null) slot.gain.removeListener(this.refreshListener);
      this.detailView.invalidate();
      this.barView.invalidate();
      this.titleLabel.invalidate();
      this.topPort.invalidate();
      this.bottomPort.invalidate();
      this.meter.invalidate();
   }

   /**
    * Consumes every touch; drags and releases do nothing.
    */
   @Override
   public final boolean touchDown(final float x, final float y, final int pointer)
   {
      return true;
   }

   @Override
   public final void touchDragged(float x, float y)
   {
   }

   @Override
   public final void touchUp(float x, float y, int pointer)
   {
   }
}
