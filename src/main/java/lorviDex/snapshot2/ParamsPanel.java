/*
 * Builds a parameter-safes page of 36 toggles in three titled groups. The constructor creates each
 * toggle, binds it to one bit of a counts word and adds it as a child. layoutContent rebuilds the
 * layout tree from these same fields on every call, so only the toggles and labels persist. The
 * input group places the preamp and send columns side by side; the mix bus and console groups each
 * hold one column.
 */
package lorviDex.snapshot2;

import lorviDex.chart.VerticalLayout;
import lorviDex.chart.BarGroup;
import lorviDex.ui.GameRoot;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.bind.BitFlagBinding;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.mixer.MixerBase;
import lorviDex.showdata.ShowFile;
import lorviDex.listeners.Dimens;
import lorviDex.engine.GameEngine;

/**
 * Each toggle is bound to one bit of a flag word in the show's counts. Four words are used:
 * inputs, mxSends, mxBuses and console.
 */
final class ParamsPanel extends SafesPanel
{
   private final Label inputChannels = new Label(owner, "Input Channels");
   private final Label mixBuses = new Label(owner, "Mix Buses");
   private final Label console = new Label(owner, "Console");
   /**
    * Each array length sets how many toggles are made and which bits they cover; for example, 8
    * toggles use bits 0 to 7.
    */
   private final ToggleButton[] preampStrips = new ToggleButton[8];
   private final ToggleButton[] sendStrips = new ToggleButton[16];
   private final ToggleButton[] mtxStrips = new ToggleButton[8];
   private final ToggleButton[] outputStrips = new ToggleButton[4];
   
   public ParamsPanel(GameRoot parent, MixerBase e, GameEngine context) {
      super(parent, context);
      
      var counts = ((ShowFile)e.linkState).counts;

      addChild(inputChannels);
      addChild(mixBuses);
      addChild(console);

      String[] preampNames = {
            "Preamp","Config","EQ","Gate/Comp","Insert","Groups","Fader/Pan","Mute"
      };
      
      // Toggle i sets bit i of counts.inputs; for example, Gate/Comp at index 3 uses mask 8.
      for(int i=0;  i<preampStrips.length;  ++i) {
         var strip = new ToggleButton(parent, preampNames[i]);
         int mask = 1 << i;

         strip.bindSourceNoSave(new BitFlagBinding(counts.inputs, mask));
         addChild(strip);
         
         preampStrips[i] = strip;
      }

      for(int i=0;  i<sendStrips.length;  ++i) {
         // Send toggles use bits 0-15 of mxSends. "Mix 16 Send" uses mask 0x8000.
         var strip = new ToggleButton(parent, "Mix "+(i+1)+" Send");
         int mask = 1 << i;

         strip.bindSourceNoSave(new BitFlagBinding(counts.mxSends, mask));
         addChild(strip);
         
         sendStrips[i] = strip;
      }

      String[] mtxNames = {
            "Mtx Sends", "Config","EQ","Comp", "Insert","Groups","Fader/Pan","Mute"
      };

      // These toggles reuse several preamp names but write counts.mxBuses; Mute at index 7 uses
      // mask 0x80.
      for(int i=0;  i<mtxStrips.length;  ++i) {
         var strip = new ToggleButton(parent, mtxNames[i]);
         int mask = 1 << i;

         strip.bindSourceNoSave(new BitFlagBinding(counts.mxBuses, mask));
         addChild(strip);
         
         mtxStrips[i] = strip;
      }

      String[] oututNames = {
            "Config","Solo","Routing","Out Patch"
      };
      
      // The console toggles use bits 0 to 3 of counts.console; Out Patch at index 3 uses mask 8.
      for(int i=0;  i<outputStrips.length;  ++i) {
         var strip = new ToggleButton(parent, oututNames[i]);
         int mask = 1 << i;

         strip.bindSourceNoSave(new BitFlagBinding(counts.console, mask));
         addChild(strip);
         
         outputStrips[i] = strip;
      }
   }
   
   @Override
   public void layoutContent(float x, float y, float width, float height) {
      float pad = Dimens.spacing;

      // A new layout tree is built on each call; placing it positions the toggles created in the
      // constructor.
      var totals = new BarGroup(1);
      
      var adc = new BorderLayout(pad);
      adc.top = inputChannels;
      
      {
         // The preamp column and the send column sit side by side under the Input Channels title.
         var outer = new HorizontalLayout(2, pad);
         outer.crossMode = 1;
         
         var preamp = new VerticalLayout(0, pad);
         preamp.crossMode = 1;
         
         for(var strip : preampStrips)preamp.addChild(strip);
         preamp.prepare();
         
         outer.addChild(preamp);
         
         var sends = new VerticalLayout(0, pad);
         sends.crossMode = 1;
         for(var strip : sendStrips)sends.addChild(strip);
         sends.prepare();
         
         outer.addChild(sends);
         outer.prepare();
         
         adc.center = outer;
      }

      // The input group is added with 2 and the other two groups with 1, in the order inputs, mix
      // buses, console.
      totals.addBar(adc, 2);

      var mix = new BorderLayout(pad);
      mix.top = mixBuses;
      
      {
         var inner = new VerticalLayout(0, pad);
         inner.crossMode = 1;
         for(var strip : mtxStrips)inner.addChild(strip);
         inner.prepare();
         
         mix.center = inner;
      }
      
      totals.addBar(mix, 1);
      
      var main = new BorderLayout(pad);
      main.top = console;
      
      {
         var outer = new VerticalLayout(0, pad);
         outer.crossMode = 1;
         for(var strip : outputStrips)outer.addChild(strip);
         outer.prepare();
         
         main.center = outer;
      }

      totals.addBar(main, 1);
      totals.place(x, y, width, height);
   }
}
