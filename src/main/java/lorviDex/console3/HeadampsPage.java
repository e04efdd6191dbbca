/*
 * Drives the Headamps page: it binds a block selector to HeadampsPanel's sourceSelector, so the
 * panel's eight gain knobs and phantom switches follow the chosen block of inputs. It also binds
 * two bits of the global haFlags value to the gain-split and stagebox-lock toggles. Clicking the
 * gain-split toggle lands in onClick, which asks in a dialog before setting or clearing that bit.
 * onExit keeps the panel, so the next onCreate reuses it and binds it again.
 */
package lorviDex.console3;

import lorviDex.bind.BitFlagBinding;
import lorviDex.panels.MessageDialog;
import lorviDex.engine.GameEngine;
import lorviDex.mixer.MixerBase;
import lorviDex.activity.Activity2;
import lorviDex.selector.OptionSelector;
import lorviDex.listeners.ClickListener;
import lorviDex.observable.Value;

public final class HeadampsPage extends Activity2 implements ClickListener {

   private HeadampsPanel panel;
   private lorviDex.mixer8.MixerBase deviceInfo;

   public HeadampsPage(GameEngine engine) {
      super(engine, 126);
      this.config.logInfo("Console Setup");
      this.config.logDebug("Headamps");
   }

   @Override
   public final void onCreate() {
      if (this.panel == null) {
         this.panel = new HeadampsPanel(this.config, this.context, this);
      }

      this.deviceInfo = (lorviDex.mixer8.MixerBase) this.display.mixer.mixerSetup.get(lorviDex.mixer8.MixerBase.class);
      HeadampsPanel panel = this.panel;
      MixerBase mixer = this.display.mixer;
      // The mixer must be set before updateGains runs, because updateGains reads its channelPairs.
      panel.mixer = mixer;
      OptionSelector scale = panel.gainScale;
      Value source = panel.sourceSelector;
      String[] sourceNames = new String[]{"Local 1-8", "Local 9-16", "Local 17-24", "Local 25-32", "AES50 A 1-8", "AES50 A 9-16", "AES50 A 17-24", "AES50 A 25-32", "AES50 A 33-40", "AES50 A 41-48", "AES50 B 1-8", "AES50 B 9-16", "AES50 B 17-24", "AES50 B 25-32", "AES50 B 33-40", "AES50 B 41-48"};
      // sourceSelector holds an index from 0 to 15 into these sixteen names, and each name stands
      // for a block of eight inputs.
      scale.bind(source, sourceNames);
      // The current block is bound directly here rather than waiting for a change on
      // sourceSelector.
      int selected = ((Integer) panel.sourceSelector.getValue()).intValue();
      panel.updateGains(selected);
      lorviDex.mixer8.MixerBase settings = (lorviDex.mixer8.MixerBase) mixer.mixerSetup.get(lorviDex.mixer8.MixerBase.class);
      if (settings != null && settings.haFlags != null) {
         // gainSplit is bound with 2, the same bit that onClick tests and toggles, while
         // lockStagebox is bound with 1.
         panel.gainSplit.bindSourceNoSave(new BitFlagBinding(settings.haFlags, 2));
         panel.lockStagebox.bindSourceNoSave(new BitFlagBinding(settings.haFlags, 1));
      } else {
         panel.gainSplit.setEnabled(false);
         panel.lockStagebox.setEnabled(false);
      }

      this.config.setSelection(this.panel);
   }

   @Override
   public final void onExit() {
      if (this.panel != null) {
         this.panel.invalidate();
      }

   }

   @Override
   public final void onClick(int id) {
      MessageDialog dialog = new MessageDialog(this.config);
      dialog.setTitle("HA Gain Split");
      dialog.addCancelButton("No", null);
      // The current state of bit 2 picks the dialog: if it is set, the dialog offers to deactivate
      // gain split, and if clear, to activate it; the No button carries no action.
      if ((((Integer) this.deviceInfo.haFlags.getValue()).intValue() & 2) == 2) {
         dialog.setMessage("Deactivate headamp gain split mode?");
         HeadampsPage page = this;
         dialog.addOkButton("Yes", which -> page.removeGainSplit(which));
      } else {
         dialog.setMessage("Activate headamp gain split mode?");
         HeadampsPage page = this;
         dialog.addOkButton("Yes", which -> page.enableGainSplit(which));
      }

      dialog.show();
   }

   private void removeGainSplit(int which) {
      int flags = (Integer) this.deviceInfo.haFlags.getValue();
      // ANDing with -3 clears only the bit worth 2 and keeps the rest, so flags of 3 become 1.
      this.deviceInfo.haFlags.setValue(Integer.valueOf(flags & -3), this);
   }

   private void enableGainSplit(int which) {
      int flags = (Integer) this.deviceInfo.haFlags.getValue();
      // ORing with 2 sets that bit and keeps the rest, so flags of 1 become 3.
      this.deviceInfo.haFlags.setValue(Integer.valueOf(flags | 2), this);
   }
}
