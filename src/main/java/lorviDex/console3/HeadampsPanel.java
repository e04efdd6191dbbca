/*
 * Shows eight gain knobs, each with a phantom-power switch beneath it, for one block of eight
 * inputs at a time, plus a global options column with the gain-split and stagebox-lock toggles.
 * sourceSelector is an observable block index that the panel listens to. On each change,
 * dataChanged invalidates all sixteen widgets and binds them again through updateGains.
 * HeadampsPage must set mixer before updateGains runs, and it also attaches the selector, the
 * toggles and the gain-split click handler.
 */
package lorviDex.console3;

import lorviDex.toggle.PhantomPowerButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.engine.GameEngine;
import lorviDex.widget.HighlightWidget;
import lorviDex.text2.Label;
import lorviDex.menu.SpacerWidget;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer10.SplitPanel;
import lorviDex.ui.GameRoot;
import lorviDex.selector.OptionSelector;
import lorviDex.sliders.ArcSlider;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

final class HeadampsPanel extends SplitPanel implements ValueListener {

   /**
    * Set by HeadampsPage.onCreate, and updateGains reads channelPairs from it.
    */
   MixerBase mixer;
   private final HighlightWidget sectionA;
   private final HighlightWidget sectionB;
   private final ArcSlider[] gainKnobs;
   private final ToggleButton[] gainSwitches;
   /**
    * Holds the block index; HeadampsPage binds gainScale to it, so gainScale shows the sixteen
    * block names.
    */
   final Value sourceSelector;
   final OptionSelector gainScale;
   private final Label globalOptions;
   final ToggleButton lockStagebox;
   final ToggleButton gainSplit;

   @Override
   public final void dataChanged(Object value, Object oldValue, Object sender) {
      // value is the new block index, and each widget is invalidated before updateGains binds it
      // to the new block.
      Integer selected = (Integer) value;
      ArcSlider[] knobs = this.gainKnobs;
      int count = knobs.length;

      int index;
      for (index = 0; index < count; ++index) {
         knobs[index].invalidate();
      }

      ToggleButton[] switches = this.gainSwitches;
      count = switches.length;

      for (index = 0; index < count; ++index) {
         switches[index].invalidate();
      }

      this.updateGains(selected.intValue());
   }

   public HeadampsPanel(GameRoot root, GameEngine engine, ClickListener listener) {
      super(root, engine, GeneralSetupPage.getMenuItems());
      this.sectionA = new HighlightWidget(this.owner);
      this.sectionB = new HighlightWidget(this.owner);
      this.gainKnobs = new ArcSlider[8];
      this.gainSwitches = new ToggleButton[8];
      // Starts at block 0, the first Local block.
      this.sourceSelector = ObservableValue.of(0);
      this.gainScale = new OptionSelector(root);
      // The selector gets twice its default preferred width.
      this.gainScale.setPreferredWidth(this.gainScale.getPreferredSize().x * 2.0F);
      this.addChild(this.sectionB);
      this.addChild(this.sectionA);
      this.addChild(this.gainScale);

      ArcSlider knob;
      int index;
      // A knob and a switch with the same index are created together, and updateGains uses that
      // shared index to bind both to one channel pair.
      for (index = 0; index < this.gainKnobs.length; ++index) {
         knob = new ArcSlider(root);
         ToggleButton phantom = new PhantomPowerButton(root);
         // Each phantom switch takes half of its default preferred height.
         phantom.setPreferredHeight(phantom.getPreferredSize().y * 0.5F);
         this.addChild(knob);
         this.addChild(phantom);
         this.gainKnobs[index] = knob;
         this.gainSwitches[index] = phantom;
      }

      this.globalOptions = new Label(root, "Global Options");
      this.lockStagebox = new ToggleButton(root, "Lock Stagebox");
      this.gainSplit = new ToggleButton(root, "HA Gain Split");
      this.gainSplit.setClickMode(3);
      // Clicks on this toggle go to the listener passed in, which is HeadampsPage, and that page
      // confirms before changing the flag.
      this.gainSplit.onClickListener = listener;
      this.addChild(this.globalOptions);
      this.addChild(this.lockStagebox);
      this.addChild(this.gainSplit);
      // The listener is registered only once all widgets exist, because dataChanged touches every
      // knob and switch.
      this.sourceSelector.addListener(this);
   }

   // Binds the eight knobs and switches to the selected block of eight inputs;
   // the labels restart at 1 for the local, AES50 A and AES50 B groups.
   final void updateGains(int source) {
      // Worked numbers: block 2 gives (2<<3)+1 = 17, block 6 gives ((6-4)<<3)+1 = 17, and block 12
      // gives ((12-10)<<3)+1 = 17. A value outside 0 to 15 labels from 0.
      int firstNumber;
      switch (source) {
      case 0:
      case 1:
      case 2:
      case 3:
         firstNumber = (source << 3) + 1;
         break;
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
         firstNumber = (source - 4 << 3) + 1;
         break;
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
         firstNumber = (source - 10 << 3) + 1;
         break;
      default:
         firstNumber = 0;
      }

      // The pair index is absolute: block 6 reads channelPairs 48 to 55, while its labels run from
      // Gain 17 to Gain 24.
      source <<= 3;
      int index = 0;

      for (int count = this.gainKnobs.length; index < count; ++index) {
         ChannelPair pair = this.mixer.channelPairs[source + index];
         // The first value of each pair drives the knob and the second drives the phantom switch.
         this.gainKnobs[index].bindItemWithLabel(pair.getFirst(), "Gain " + (firstNumber + index));
         this.gainSwitches[index].bindSourceNoSave(pair.getSecond());
      }

   }

   @Override
   public final void layoutContent(float x, float y, float width, float height) {
      float unit = Dimens.unit;
      BorderLayout border = new BorderLayout(0.0F);
      // The gain area stacks the selector row above two rows of four knob cells, with indices 0 to
      // 3 on top and 4 to 7 below.
      VerticalLayout gainArea = new VerticalLayout(2, unit);
      gainArea.crossMode = 1;
      HorizontalLayout row = new HorizontalLayout(0, 0.0F);
      row.addChild(this.gainScale);
      row.prepare();
      gainArea.addChild(row);
      row = new HorizontalLayout(4, unit);

      int index;
      VerticalLayout cell;
      for (index = 0; index < 4; ++index) {
         cell = new VerticalLayout(4, unit);
         cell.crossMode = 1;
         cell.addChild(this.gainKnobs[index]);
         cell.addChild(this.gainSwitches[index]);
         cell.prepare();
         row.addChild(cell);
      }

      row.prepare();
      gainArea.addChild(row);
      row = new HorizontalLayout(4, unit);

      for (index = 4; index < 8; ++index) {
         cell = new VerticalLayout(4, unit);
         cell.crossMode = 1;
         cell.addChild(this.gainKnobs[index]);
         cell.addChild(this.gainSwitches[index]);
         cell.prepare();
         row.addChild(cell);
      }

      row.prepare();
      gainArea.addChild(row);
      gainArea.prepare();
      // The gain area fills the centre, and the options column sits on the right behind a two-unit
      // spacer.
      border.center = gainArea;
      HorizontalLayout side = new HorizontalLayout(0, unit);
      side.crossMode = 1;
      VerticalLayout options = new VerticalLayout(0, unit);
      options.addChild(this.globalOptions);
      options.addChild(this.gainSplit);
      options.addChild(this.lockStagebox);
      options.prepare();
      side.addChild(new SpacerWidget(this.owner, unit * 2.0F));
      side.addChild(options);
      side.prepare();
      border.right = side;
      // One unit of padding wraps the whole border layout before it is placed.
      PaddedBox box = new PaddedBox(border);
      box.setPadding(Dimens.unit);
      box.place(x, y, width, height);
      // The outlines are drawn after place, so they trace the placed gain area and options column.
      this.sectionA.drawOutline(gainArea);
      this.sectionB.drawOutline(options);
   }
}
