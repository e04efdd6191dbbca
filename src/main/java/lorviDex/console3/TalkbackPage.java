/*
 * Opens the Talkback setup page: it builds a TalkbackPanel when needed and binds its two level
 * panels and four switches to the talkback settings, which sit in the setup's meters field. onExit
 * invalidates and drops the panel, so the next onCreate builds it again.
 */
package lorviDex.console3;

import lorviDex.engine.GameEngine;
import lorviDex.mixer.MixerBase;
import lorviDex.activity.Activity2;
import lorviDex.talk.TalkSettings;

public final class TalkbackPage extends Activity2 {

   private TalkbackPanel panel;

   public TalkbackPage(GameEngine engine) {
      super(engine, 121);
      this.config.logInfo("Console Setup");
      this.config.logDebug("Talkback");
   }

   @Override
   public final void onCreate() {
      if (this.panel == null) {
         this.panel = new TalkbackPanel(this.config, this.context);
      }

      TalkbackPanel panel = this.panel;
      MixerBase mixer = this.display.mixer;
      TalkSettings talk = ((lorviDex.mixer8.MixerBase) mixer.mixerSetup.get(lorviDex.mixer8.MixerBase.class)).meters;
      // Each talk bus gets a preset on its level panel here, and below, its Talk switch is bound
      // to that bus's statParam.
      panel.talkbackA.applyPreset(mixer, talk.talkA);
      panel.talkbackB.applyPreset(mixer, talk.talkB);
      panel.enableSwitch.bindSourceNoSave(talk.enabled);
      panel.extMicSwitch.bindSourceNoSave(talk.source);
      panel.talkASwitch.bindSourceNoSave(talk.talkA.statParam);
      panel.talkBSwitch.bindSourceNoSave(talk.talkB.statParam);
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
