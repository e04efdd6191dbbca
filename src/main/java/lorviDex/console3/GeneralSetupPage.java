/*
 * Drives the General page of console setup: it builds or reuses a GeneralPanel, binds its controls
 * to the device's mute, lock and clock settings, and handles the sync-time and initialize buttons.
 * When the mixer setup has no lorviDex.mixer8.MixerBase entry, the panel is disabled instead and
 * the button listeners are never attached. getMenuItems supplies the shared page menu that every
 * console setup panel in this package passes to SplitPanel.
 */
package lorviDex.console3;

import lorviDex.mixer6.ClockSetter;
import lorviDex.engine.GameEngine;
import lorviDex.log2.LogFacade;
import lorviDex.menu.OptionItem;
import lorviDex.activity.Activity2;
import lorviDex.listeners.ClickListener;

public final class GeneralSetupPage extends Activity2 implements ClickListener {

   private GeneralPanel panel;
   private lorviDex.mixer8.MixerBase deviceInfo;

   public GeneralSetupPage(GameEngine engine) {
      super(engine, 125);
      this.config.logInfo("Console Setup");
      this.config.logDebug("General");
   }

   @Override
   public final void onCreate() {
      // The panel is reused across onCreate calls until onExit disposes it and clears the field.
      if (this.panel == null) {
         this.panel = new GeneralPanel(this.config, this.context);
      }

      // A missing entry leaves settings null below, and the page falls back to a log message and a
      // disabled panel.
      this.deviceInfo = (lorviDex.mixer8.MixerBase) this.display.mixer.mixerSetup.get(lorviDex.mixer8.MixerBase.class);
      GeneralPanel panel = this.panel;
      lorviDex.mixer8.MixerBase settings = this.deviceInfo;
      if (settings == null) {
         LogFacade.log("Update your firmware to use this feature", 1);
         panel.enabled = false;
      } else {
         panel.hardMute.bindSourceNoSave(settings.hardMute);
         panel.dcaGroups.bindSourceNoSave(settings.dcaMute);
         panel.lockSwitch.bindSourceNoSave(settings.lock);
         // Option labels map by position: a clockRate of 1 shows 44.1kHz, and a clockSource of 2
         // shows AES50 B.
         panel.clockTime.bind(settings.clockRate, new String[]{"48kHz", "44.1kHz"});
         panel.clockDate.bind(settings.clockSource, new String[]{"Int", "AES50 A", "AES50 B", "Exp. Card"});
         // Both buttons share this page as their listener; the ids given to their constructors
         // tell them apart in onClick.
         panel.syncTimeButton.onClickListener = this;
         panel.initializeButton.onClickListener = this;
      }

      this.config.setSelection(this.panel);
   }

   @Override
   public final void onExit() {
      if (this.panel != null) {
         this.panel.invalidate();
         this.panel = null;
      }
   }

   @Override
   public final void onClick(int id) {
      // A fresh InitializeAction is made on each click only to reach the mixer's connection; ids
      // other than 0 and 1 do nothing.
      InitializeAction action = new InitializeAction(this.display.mixer, this.config);
      if (id == 0) {
         if (action.console.isOffline()) {
            LogFacade.log("You must be connected to a mixer", 0);
            return;
         }

         ClockSetter.setClock(action.console);
         LogFacade.log("Device clock synced to console", 0);
         return;
      }

      if (id == 1) {
         // Initialize runs its own offline check inside confirmInitialize and asks for
         // confirmation before anything is reset.
         action.confirmInitialize();
      }

   }

   /**
    * The ids 125, 126, 120, 121 and 122 match the ids the General, Headamps, Monitor, Talkback and
    * Oscillator pages pass to Activity2, in that menu order.
    */
   static OptionItem[] getMenuItems() {
      return new OptionItem[]{new OptionItem(125, "GENERAL"), new OptionItem(126, "HEADAMPS"), new OptionItem(120, "MONITOR"), new OptionItem(121, "TALKBACK"), new OptionItem(122, "OSCILLATOR")};
   }
}
