/*
 * Opens the Oscillator setup page: it stops the meters and requests a save, builds an
 * OscillatorPanel when none exists, and binds its controls to the oscillator settings held in the
 * setup's dynamics field. The destination selector gets a 26-name list built from mixer channel
 * names in a fixed order. onExit invalidates and drops the panel, so every onCreate after an exit
 * builds a new one.
 */
package lorviDex.console3;

import lorviDex.peak.ControlState;
import lorviDex.engine.GameEngine;
import lorviDex.mixer.MixerBase;
import lorviDex.activity.Activity2;
import lorviDex.selector.OptionSelector;
import lorviDex.talk.OscSettings;
import lorviDex.observable.Value;

public final class OscillatorPage extends Activity2 {

   private OscillatorPanel panel;

   public OscillatorPage(GameEngine engine) {
      super(engine, 122);
      this.config.logInfo("Console Setup");
      this.config.logDebug("Oscillator");
   }

   @Override
   public final void onCreate() {
      ControlState state = this.display.mixer.getEngine().getControlState();
      state.stopMeters();
      state.requestSave();
      if (this.panel == null) {
         this.panel = new OscillatorPanel(this.config, this.context, this.display.mixer);
      }

      OscillatorPanel panel = this.panel;
      MixerBase mixer = this.display.mixer;
      OscSettings osc = ((lorviDex.mixer8.MixerBase) mixer.mixerSetup.get(lorviDex.mixer8.MixerBase.class)).dynamics;
      panel.waveSource.setSource(osc.registry);
      panel.oscOn.bindSourceNoSave(osc.oscOn);
      // freq1Knob carries the oscillator level under the label Level, and levelKnob carries oscF1
      // under the label Freq 1; the labels follow the bound values.
      panel.freq1Knob.bindItemWithLabel(osc.oscLevel, "Level");
      panel.freq2Switch.bindSourceNoSave(osc.oscFsel);
      panel.levelKnob.bindItemWithLabel(osc.oscF1, "Freq 1");
      panel.freq2Knob.bindItemWithLabel(osc.oscF2, "Freq 2");
      OptionSelector typeSelector = panel.typeSelector;
      Value oscType = osc.oscType;
      String[] names = new String[]{"Sine Wave", "Pink Noise", "White Noise"};
      // Option positions are 0 for Sine Wave, 1 for Pink Noise and 2 for White Noise.
      typeSelector.bind(oscType, names);
      // The 26 entries are 16 channels from 48 to 63, three entries from channel 70, one from 71,
      // and six from 64 to 69; each array position is the option index for oscDest.
      names = new String[26];

      // Destinations: channels 48-63, the entry at 70 as L, R and LR, the entry at 71, then 64-69.
      int index = 0;
      int channel;
      for (channel = 48; channel < 64; ++index) {
         names[index] = mixer.channels[channel].toString();
         ++channel;
      }

      String mainName = mixer.channels[70].toString();
      // The indices run as follows: names[16] is channel 70 plus L, names[17] is R, names[18] is
      // LR, names[19] is channel 71, and names[20] to names[25] are channels 64 to 69.
      names[index] = mainName + " L";
      ++index;
      names[index] = mainName + " R";
      ++index;
      names[index] = mainName + " LR";
      ++index;
      names[index] = mixer.channels[71].toString();
      ++index;

      for (channel = 64; channel < 70; ++index) {
         names[index] = mixer.channels[channel].toString();
         ++channel;
      }

      panel.destinationSelector.bind(osc.oscDest, names);
      this.config.setSelection(this.panel);
   }

   @Override
   public final void onExit() {
      if (this.panel != null) {
         this.panel.invalidate();
         this.panel = null;
      }

   }
}
