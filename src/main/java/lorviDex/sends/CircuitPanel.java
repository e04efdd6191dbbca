/*
 * One mixer column. The constructor creates the child widgets and adds the optional ones only when
 * the settings enable them. update() binds every child to one Track and the mixer and then marks
 * the column active or inactive. invalidate() detaches what update() attached. layout() stacks the
 * controls above a weighted middle section. draw() paints a background whose colour follows the
 * flipped flag, then the children, a dimming overlay and an outline. Clicks on the choice widget
 * go to the dispatcher, and stage toggle events flip the background while the column listens to
 * the stage.
 */
package lorviDex.sends;

import lorviDex.bind.LifecycleBase;
import lorviDex.toggle.ActionDispatcher;
import lorviDex.toggle.ChoiceWidget;
import lorviDex.toggle.SoundToggle;
import lorviDex.toggle.ToggleButton;
import lorviDex.model.Selection;
import lorviDex.model.Sheet;
import lorviDex.model.Channel;
import lorviDex.settings2.Settings;
import lorviDex.slider2.ActionPanel;
import lorviDex.slider2.BindableToggle;
import lorviDex.slider2.TickSlider;
import lorviDex.view.PlainEqCurveView;
import lorviDex.geometry.BoundingBox;
import lorviDex.geometry2.LayoutItem;
import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.knob.ItemStrip;
import lorviDex.knob.RangeBar;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer2.MixerTrack;
import lorviDex.separators.Separator;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.IntValueListener;
import lorviDex.listeners.ValueControl;
import lorviDex.timing.ToggleListener;
import lorviDex.track.SoloCleaner;
import lorviDex.track.Track;
import lorviDex.ui.Container;
import lorviDex.ui.GameRoot;
import lorviDex.ui.BaseWidget;

public final class CircuitPanel extends Container implements ToggleListener,
      ValueControl,
      ClickListener,
      IndexListener
{
   private SlotPanel slotPanel;

   private DetailPanel detailPanel;

   private PlainEqCurveView curveView;

   private BindableToggle gateToggle;

   private BindableToggle panToggle;

   private MixerBase mixer;

   /**
    * Public so SpeedBinding can switch its click mode when the mute setting changes.
    */
   public final SoundToggle titleBar = new SoundToggle(owner);

   /**
    * Public so ToggleBinding can set its scaling; setListener() routes its value changes to an
    * outside listener.
    */
   public final TickSlider infoBar = new TickSlider(owner);

   /**
    * Packed colour read from the skin once at construction and used only to draw the outline.
    */
   private final float outlineAlpha = skin.highlightColor;
   /**
    * Outline rectangle, recomputed by every layout() and read by draw().
    */
   private final BoundingBox bounds = new BoundingBox();
   /**
    * dimmed covers the children with a shadow overlay, outlined draws the border, and active
    * decides whether children are drawn and touches are passed on.
    */
   public boolean dimmed;
   public boolean outlined;
   public boolean active;

   /**
    * Picks the hover colour instead of the accent colour for the background; update() sets it and
    * each onToggle() inverts it.
    */
   public boolean flipped;

   private final ActionDispatcher dispatcher;

   private final ToggleBinding flashBinding;

   private final SpeedBinding muteBinding;

   private final ChoiceWidget choice;

   private final ItemStrip primaryStrip;

   private final ItemStrip monitorStrip;

   private final RangeBar dynamicsMeter;

   private final RangeBar gateMeter;

   private ToggleButton soloButton;

   public ActionPanel meter;

   /**
    * Both flags are copied from the settings once, so later changes to those settings do not reach
    * an existing panel.
    */
   private boolean sofBg;

   private boolean flashingSendsOnFader;

   public CircuitPanel(GameRoot screen, Settings config, MixerBase mixer, ActionDispatcher dispatcher)
   {
      super(screen);
      dimmed = false;
      outlined = false;
      active = true;
      flipped = false;
      this.dispatcher = dispatcher;
      // Both bindings are attached in update() and detached in invalidate(), so each shown cycle
      // subscribes exactly once.
      flashBinding = new ToggleBinding(this, config.faderFlashEnabled);
      muteBinding = new SpeedBinding(this, config.muteEnabled);
      choice = new ChoiceWidget(screen, dispatcher);
      colorRef.y = -1.0F;
      colorRef.x = Dimens.iconSize;
      choice.clickIndex = -1;
      primaryStrip = new ItemStrip(screen, mixer);
      monitorStrip = new ItemStrip(screen, mixer);
      dynamicsMeter = new RangeBar(screen, mixer.levelSource.dynamics);
      gateMeter = new RangeBar(screen, mixer.levelSource.gate);
      addChild(titleBar);
      addChild(choice);
      addChild(primaryStrip);
      addChild(monitorStrip);
      addChild(infoBar);
      // The status flags and the gain slider are shown when the settings ask for them.
      if (config.showChannelStatusBar) addChild(slotPanel = new SlotPanel(screen));
      if (config.showChsGainSlider) addChild(detailPanel = new DetailPanel(screen));
      if (config.showGRDynMeter) addChild(dynamicsMeter);
      if (config.showGRGateMeter) addChild(gateMeter);
      // The solo button exists only when the layout configuration is not ok and solo is shown;
      // otherwise soloButton stays null and update() and layout() skip it.
      boolean useWidget = !config.layoutConfig.ok && config.showSolo;
      if (useWidget)
      {
         soloButton = new ToggleButton(screen, layoutEngine.busInfo.getShortName(), skin.normalFrame);
         soloButton.onCheckedChange = this;
         addChild(soloButton);
      }

      if (config.showPan)
      {
         meter = new ActionPanel(screen);
         meter.bind(config.mixerSliderSettings);
         addChild(meter);
      }

      sofBg = config.sofBg;
      flashingSendsOnFader = config.flashingSendsOnFader;
   }

   /**
    * Routes info bar changes to the given listener; only one listener is kept, and a later call
    * replaces it.
    */
   @Override
   public final void setListener(IntValueListener listener)
   {
      infoBar.onChange = listener;
   }

   @Override
   public final int getValue()
   {
      return choice.clickIndex;
   }

   @Override
   public final void setEnabled(boolean value)
   {
      outlined = value;
   }

   /**
    * Binds the column to one entry. The caller passes the selected channel as index; -1 makes the
    * title bar use the entry's own signal and keeps the background unflipped. A null entry or an
    * empty selection leaves the column inactive, so draw() skips its children and touches go
    * unhandled.
    */
   public final void update(Track entry, MixerBase mixer, int index)
   {
      // Attached before the early returns, so even an inactive column shows the current title bar
      // mode and info bar scaling, and invalidate() always has a subscription to remove.
      muteBinding.attach();
      flashBinding.attach();
      this.mixer = mixer;
      if (entry == null)
      {
         flipped = false;
         active = false;
         return;
      }

      int channelIndex = entry.layer.index;
      Selection channel = mixer.getChannelInfo(entry, index);
      // Unlike the null case, flipped keeps its previous value here.
      if (channel.isEmpty())
      {
         active = false;
         return;
      }

      choice.bindLabelSource(entry.node.input);
      choice.bindOptions(entry.node.output, mixer.channelTypes.ranges);
      // The entry's layer index becomes the widget's selected index and getValue()'s result.
      choice.clickIndex = channelIndex;
      if (soloButton != null)
      {
         soloButton.bindSource(entry.signal, true);
      }

      if (curveView != null)
      {
         curveView.setBands(entry.slots(), mixer.levelSource);
         curveView.listener = this;
         curveView.selectedValue = channelIndex;
      }

      // Gate
      updateGate(entry);
      // Pan
      updatePort(entry);
      // I/O
      primaryStrip.setSource(entry.getPrimaryBus());
      monitorStrip.setSource(entry.getMonitorBus());
      // Slot items
      if (mixer.channelPairs != null)
      {
         // One channel view is shared by the status flags and the gain slider, and each of them
         // subscribes to it.
         LifecycleBase binding = mixer.createChannelView(entry);
         if (slotPanel != null) slotPanel.bindState(entry, binding);
         if (detailPanel != null)
         {
            detailPanel.bind(entry, mixer, binding);
         }

         // If nothing ended up observing the view, its listeners are cleared at once.
         if (!binding.hasObservers())
         {
            binding.clearListeners();
         }
      }

      // Info bar
      if (entry instanceof MixerTrack)
      {
         infoBar.bindSelection((MixerTrack)entry);
         // Mixer tracks bind the info bar to the track itself with the fixed index 10000; other
         // entries bind the first item of the selection and use the layer index.
         infoBar.selectedIndex = 10000;
      }
      else
      {
         infoBar.bindSelection(channel.first);
         infoBar.selectedIndex = channelIndex;
      }

      infoBar.setLabel((String)entry.node.input.getValue());
      // Title bar
      if (entry.wave != null && index == -1)
      {
         titleBar.updateMode(entry.meter);
         titleBar.bindSource(entry.wrapSignal(this.owner.stage), false);
      }
      else
      {
         titleBar.applyEvent(channel);
      }

      // Meter
      if (meter != null)
      {
         meter.bindAction(channel.third, entry);
      }

      // Managing flipped state
      this.flipped = this.sofBg && index != -1;
      if (this.flipped && this.flashingSendsOnFader)
      {
         this.owner.stage.addListener(this);
      }

      active = true;
   }

   /**
    * A present gain sheet feeds the gate meter and, when it exists, the gate toggle; without one
    * the meter gets a null source and the toggle is disabled.
    */
   private void updateGate(Track entry)
   {
      final Sheet source = entry.gain;
      if (source != null)
      {
         gateMeter.setSource(source.cache);
         if (gateToggle != null)
         {
            gateToggle.setLabel(source.padding, "Gate");
            gateToggle.bind(source.heading);
         }
      }
      else
      {
         gateMeter.setSource(null);
         if (gateToggle != null)
         {
            gateToggle.setEnabled(false);
         }
      }
   }

   /**
    * Same pattern for pan: its cache feeds the dynamics meter, and the pan toggle takes its label
    * from the bus name at position 1.
    */
   private void updatePort(Track entry)
   {
      final Channel source = entry.pan;
      if (source != null)
      {
         dynamicsMeter.setSource(source.cache);
         if (panToggle != null)
         {
            String location = layoutEngine.busInfo.getNameAt(1);
            panToggle.setLabel(source.minValue, location);
            panToggle.bind(source.target);
         }
      }
      else
      {
         dynamicsMeter.setSource(null);
         if (panToggle != null)
         {
            panToggle.setEnabled(false);
         }
      }
   }

   @Override
   public final void invalidate()
   {
      super.invalidate();
      muteBinding.detach();
      flashBinding.detach();
      choice.clickIndex = -1;
      infoBar.selectedIndex = -1;
      this.owner.stage.removeListener(this);
   }

   @Override
   public final void layout()
   {
      float spacing = Dimens.spacing;
      // The outline spans from x,y to width and height minus one spacing, in the form drawBorder
      // receives them.
      bounds.left = x;
      bounds.right = width - spacing;
      bounds.top = y;
      bounds.bottom = height - spacing;
      float choiceHeight = Dimens.itemHeight;
      float detailHeight = Dimens.rowHeight;
      BorderLayout primary = new BorderLayout(Dimens.padding);
      // Top section: a vertical stack, spaced at twice the spacing, holding the optional flags and
      // gain slider, the choice widget, the optional toggles, curve, meter and solo button, and
      // finally the title bar.
      LinearLayout comp = new VerticalLayout(0, spacing * 2f);
      comp.crossMode = 1;
      if (slotPanel != null) comp.addChild(slotPanel);
      if (detailPanel != null)
      {
         detailPanel.setPreferredHeight(detailHeight);
         comp.addChild(detailPanel);
      }

      // Main top-side widget
      choice.setPreferredHeight(choiceHeight);
      comp.addChild(choice);
      if (gateToggle != null)
      {
         comp.addChild(gateToggle);
      }

      if (curveView != null)
      {
         float dsp = Dimens.rowHeight;
         dsp *= 0.6F;
         curveView.setPreferredHeight(dsp);
         comp.addChild(curveView);
      }

      if (panToggle != null)
      {
         comp.addChild(panToggle);
      }

      if (this.meter != null)
      {
         this.meter.setPreferredHeight(Dimens.itemHeight);
         comp.addChild(this.meter);
      }

      if (soloButton != null)
      {
         this.soloButton.setPreferredHeight(Dimens.itemHeight);
         comp.addChild(soloButton);
      }

      titleBar.setPreferredHeight(Dimens.itemHeight);
      comp.addChild(titleBar);
      // prepare() turns the stack into the border layout's top item.
      primary.top = comp.prepare();
      Separator bar = new Separator(this.owner);
      // Middle section: weighted bars for the info bar, thin separators, the two bus strips side
      // by side, and a gauge row; one Separator instance fills every gap.
      BarGroup mid = new BarGroup(1);
      mid.addBar(this.infoBar, 0.7F);
      mid.addBar(bar, 0.005F);
      LinearLayout barRow = new HorizontalLayout(2, 0F);
      barRow.crossMode = 1;
      barRow.addChild(primaryStrip);
      barRow.addChild(monitorStrip);
      mid.addBar(barRow.prepare(), 0.1F);
      // Sub gauges
      BarGroup gaugeGroup = new BarGroup(2);
      gaugeGroup.addBar(gateMeter, 0.22F);
      gaugeGroup.addBar(bar, 0.10F);
      gaugeGroup.addBar(dynamicsMeter, 0.22F);
      gaugeGroup.addBar(bar, 0.5F);
      mid.addBar(bar, 0.008F);
      mid.addBar(gaugeGroup.computeExtent(), 0.025F);
      mid.addBar(bar, 0.005F);
      primary.center = mid.computeExtent();
      primary.place(this.x, this.y, this.width, this.height);
   }

   @Override
   public final void onToggle(final boolean on)
   {
      this.flipped = !this.flipped;
   }

   @Override
   public final boolean onTouchUp(int first, int second, int third, int fourth)
   {
      if (!this.active) return false;
      return super.onTouchUp(first, second, third, fourth);
   }

   @Override
   public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta)
   {
      if (!this.enabled) return;
      batch.setPackedColor(((Float)(this.flipped
            ? skin.hoverColor
            : skin.accentColor)).floatValue());
      batch.draw(this.sharedBatch, this.x, this.y, this.width, this.height);
      if (this.active)
      {
         int i = 0, totalChildren = this.children.size();
         for (; i < totalChildren; i++)
         {
            ((BaseWidget)this.children.get(i)).draw(batch, delta);
         }

         if (this.dimmed)
         {
            batch.setPackedColor(skin.shadowColor);
            batch.draw(this.sharedBatch, this.x, this.y, this.width, this.height);
         }
      }

      if (this.outlined)
      {
         batch.setPackedColor(this.outlineAlpha);
         drawBorder(batch, this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom, 1.0F);
      }
   }

   @Override
   public final void onIndex(int idx)
   {
      new SoloCleaner(this.mixer).startClearing();
   }

   @Override
   public final void onClick(int i)
   {
      dispatcher.sendSelect(i);
   }

   @Override
   public final LayoutItem createDrawable()
   {
      return null;
   }
}
