/*
 * Opens the Monitor setup page: it stops the meters and requests a save, builds the MonitorPanel
 * once, and binds each of its controls to the solo settings of the device setup. onExit
 * invalidates the panel but keeps it, so the next onCreate binds the same widgets again.
 */
package lorviDex.console3;

import lorviDex.peak.ControlState;
import lorviDex.engine.GameEngine;
import lorviDex.activity.Activity2;
import lorviDex.selector.OptionSelector;
import lorviDex.mixer8.SoloSettings;
import lorviDex.observable.Value;

public final class MonitorPage extends Activity2 {

   private MonitorPanel panel;

   public MonitorPage(GameEngine engine) {
      super(engine, 120);
      this.config.logInfo("Console Setup");
      this.config.logDebug("Monitor Setup");
   }

   @Override
   public final void onCreate() {
      ControlState state = this.display.mixer.getEngine().getControlState();
      state.stopMeters();
      state.requestSave();
      if (this.panel == null) {
         this.panel = new MonitorPanel(this.config, this.context, this.display.mixer);
      }

      lorviDex.mixer8.MixerBase settings = (lorviDex.mixer8.MixerBase) this.display.mixer.mixerSetup.get(lorviDex.mixer8.MixerBase.class);
      MonitorPanel panel = this.panel;
      SoloSettings solo = settings.solo;
      // The bindings go by field, not by label: monoButton takes solo.mute, trimKnob takes
      // solo.sourceTrim, and monoSwitch takes solo.mono.
      panel.monoButton.bindSourceNoSave(solo.mute);
      panel.levelKnob.bindItemWithLabel(solo.level, "Level");
      panel.meterDisplay.setSetting(solo.soloLink);
      panel.levelMeter.bindDim(solo.dim, solo.dimAtt);
      panel.trimKnob.bindItemWithLabel(solo.sourceTrim, "Trim");
      panel.monoSwitch.bindSourceNoSave(solo.mono);
      OptionSelector sourceSelector = panel.trimSlider;
      Value source = solo.source;
      // There are seven options, so a source value of 3 shows LR PFL.
      String[] sourceNames = new String[]{"Off", "LR Bus", "LR+M/C", "LR PFL", "LR AFL", "Aux5/6", "Aux 7/8"};
      sourceSelector.bind(source, sourceNames);
      // leftSource and rightSource get solo.levelListeners and solo.muteListeners as their
      // sources.
      panel.leftSource.setSource(solo.levelListeners);
      panel.rightSource.setSource(solo.muteListeners);
      this.config.setSelection(this.panel);
   }

   @Override
   public final void onExit() {
      if (this.panel != null) {
         this.panel.invalidate();
      }

   }
}
