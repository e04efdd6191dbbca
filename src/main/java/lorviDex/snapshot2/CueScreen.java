/*
 * Cue list page: binds a CueGrid to the show's cues, drives it through a Paginator and turns row
 * taps into load, create, edit or delete actions. A tap on a cue that has a scene or snippet asks
 * for confirmation and then calls goCue, but only if the mixer is online. Any other tap falls
 * through to the long-press handling. The show is read from the mixer link state in onCreate, and
 * every handler indexes show.cues.entries, so onCreate must run first.
 */
package lorviDex.snapshot2;

import lorviDex.activity.Activity2;
import lorviDex.showdata.ShowFile;
import lorviDex.text.NamedValue;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.menu2.ValueListener;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.SelectionPanel;
import lorviDex.cue.CueEditPanel;
import lorviDex.cue.NewCuePanel;
import lorviDex.log2.LogFacade;
import lorviDex.engine.GameEngine;
import lorviDex.menu2.Paginator;
import lorviDex.showdata.CueEntry;
import lorviDex.mixer.MixerBase;

public final class CueScreen extends Activity2
       implements ClickListener, IndexListener, ValueListener
{
   private final Paginator handler = new Paginator(50);
   private CueGrid cueGrid;
   private ShowFile show;

   public CueScreen(GameEngine rack) {
      super(rack, 111);
      config.logInfo("Cues");
      handler.klass = this;
   }

   @Override
   public final void onCreate() {
      show = (ShowFile)display.mixer.linkState;

      if(cueGrid == null) {
         // The grid is built once and kept across visits, since onExit only invalidates it; its
         // row binder therefore keeps the show that was read on the first onCreate.
         cueGrid = new CueGrid(config, new CueRowBinder(show), this, this);
      }

      cueGrid.grid.bind(show.cues.selection, show.cues);
      // Every visit starts again on page 0.
      handler.setPage(0);

      config.setSelection(cueGrid);
   }

   @Override
   public final void onValue(int page) {
      // Page p scrolls the table so that row p*10 comes first, because rowCount is 10; page 2
      // starts at cue 20.
      cueGrid.table.setOffset(page * cueGrid.rowCount);

      // The label is one-based, so a page start of 0 is shown as Cue 1.
      int startCue = handler.getPageStart()+1;
      int endCue = handler.getPageEnd()+1;

      String powerUnit = "Cue " + startCue + '-' + endCue;
      config.logDebug(powerUnit);
   }

   @Override
   public final void onExit() {
      if(cueGrid != null) {
         cueGrid.invalidate();
      }
   }

   @Override
   public final void onClick(int buttonIndex) {
      if(buttonIndex == -1) return;

      CueEntry cue = show.cues.entries[buttonIndex];
      // only a cue with a scene or a snippet assigned can be loaded
      boolean canRecall = cue.isSelected() && (((Integer)cue.scene.getValue())!=-1 || ((Integer)cue.bit.getValue())!=-1);

      // Example: a selected cue with scene -1 and snippet 3 can be recalled, while one with scene
      // -1 and snippet -1 goes to onIndex, as does any unselected cue.
      if(canRecall) {
         CueEntry item = show.cues.entries[buttonIndex];
         String text = "Load "+item.cueLabel()+" - "+item.name.getValue()+'?';
         MessageDialog dialog = new MessageDialog(config, text);
         dialog.setTitle("Load Cue");
         // The cue is recalled only after Yes; the option value is passed on, but recallCue does
         // not use it.
         dialog.addOkButton("Yes", (option) -> { recallCue(buttonIndex, option); });
         dialog.addCancelButton("No", null);
         dialog.show();
      } else {
         onIndex(buttonIndex);
      }
   }


   @Override
   public final void onIndex(int buttonIndex) {
      if(buttonIndex == -1) return;

      CueEntry cue = show.cues.entries[buttonIndex];

      // An empty slot opens the new-cue panel. A filled one offers Edit (option 0) or Delete
      // (option 1), handled by editOrDelete.
      if(!cue.isSelected()) {
         new NewCuePanel(config, show).show();
      } else {
         String title = (String) cue.name.getValue();
         String[] options = { "Edit", "Delete" };

         SelectionPanel dialog = new SelectionPanel(config, title, options, (which) -> {
            editOrDelete(buttonIndex, which);
         });
         dialog.show();
      }
   }

   private void editOrDelete(int buttonIndex, int option) {

      if(option == 0) {
         // Edit
         CueEditPanel editPanel = new CueEditPanel(config);
         CueEntry cue = show.cues.entries[buttonIndex];
         ShowFile f = show;

         editPanel.nameField.bindItem(cue.name);

         // The choice list holds None (-1) first, then one entry per scene whose value is the
         // scene index. With 3 scenes that gives None, 0, 1, 2 at positions 0 to 3, so each
         // position is value + 1.
         int length = f.scenes.entries.length;
         NamedValue[] itemsScene = new NamedValue[length + 1];

         itemsScene[0] = NamedValue.of("None", -1);

         for (int i = 0; i < length; i++) {
            var item = f.scenes.entries[i];
            String label = i + ": " + item.name.getValue();

            itemsScene[i + 1] = NamedValue.of(label, i);
         }

         editPanel.sceneField.bind(cue.scene, itemsScene);
         // The snippet choices are built the same way and bound to cue.bit, so -1 again means no
         // snippet.
         length = f.snippets.entries.length;

         NamedValue[] itemsBit = new NamedValue[length + 1];
         itemsBit[0] = NamedValue.of("None", -1);

         for (int i = 0; i < length; i++) {
            var item = f.snippets.entries[i];
            String label = i + ": " + item.name.getValue();

            itemsBit[i + 1] = NamedValue.of(label, i);
         }

         editPanel.snippetField.bind(cue.bit, itemsBit);
         editPanel.skipButton.bindSourceNoSave(cue.skip);
         editPanel.show();
      }
      else if(option == 1) {
         // delete
         ShowFile f = show;
         // Deletion is only sent as a /delete request carrying the type name and cue index;
         // nothing is removed from the local entries here.
         var payload = lorviDex.codec.Codec.encodeStringIntPair("/delete","cue",buttonIndex);

         f.connection.sendBytes(payload);
      }
   }

   @Override
   public final boolean canHandle(int keyCode) {
      // Key code 13 opens the new-cue panel. Every other key goes to the paginator, and its result
      // reports whether the key was handled.
      if(keyCode==13) {
         new NewCuePanel(config, show).show();
         return true;
      }

      return handler.handleKey(keyCode);
   }

   @Override
   public final void onMessage(MenuEntry menu) {
      menu.addChild(13, "Add", 19, 0);
      MenuPresets.addNext(menu);
      MenuPresets.addHome(menu);
   }
   
   /**
    * While the mixer is offline this logs a message and returns without calling goCue.
    */
   private void recallCue(int buttonIndex, int option) {
      MixerBase e = display.mixer;
      
      if(e.isOffline()) {
         LogFacade.log("You must be connected to a mixer", 0);
         return;
      }
      
      show.goCue(buttonIndex);
   }
}
