package lorviDex.console3;

import lorviDex.engine.GameEngine;
import lorviDex.mixer.MixerBase;
import lorviDex.activity.Activity2;
import lorviDex.talk.TalkSettings;
import lorviDex.setup.ConsoleSettings;

public final class TalkbackPage extends Activity2 {

   private TalkbackPanel panel;

   public TalkbackPage(GameEngine engine) {
      super(engine, 121);
      this.config.setTitle("Console Setup");
      this.config.setSubtitle("Talkback");
   }

   @Override
   public final void onCreate() {
      if (this.panel == null) {
         this.panel = new TalkbackPanel(this.config, this.context);
      }

      TalkbackPanel panel = this.panel;
      MixerBase mixer = this.display.mixer;
      // Talkback settings come from the meters field of ConsoleSettings.
      TalkSettings talk = ((ConsoleSettings) mixer.mixerSetup.get(ConsoleSettings.class)).meters;
      // applyPreset ties each LevelPanel to the matching talkA or talkB settings.
      panel.talkbackA.applyPreset(mixer, talk.talkA);
      panel.talkbackB.applyPreset(mixer, talk.talkB);
      panel.enableSwitch.bindSourceNoSave(talk.enabled);
      // Ext Mic is bound to talk.source.
      panel.extMicSwitch.bindSourceNoSave(talk.source);
      panel.talkASwitch.bindSourceNoSave(talk.talkA.enabled);
      panel.talkBSwitch.bindSourceNoSave(talk.talkB.enabled);
      this.config.setContent(this.panel);
   }

   @Override
   public final void onUpdate() {
      if (this.panel != null) {
         this.panel.invalidate();
         this.panel = null;
      }

   }
}
