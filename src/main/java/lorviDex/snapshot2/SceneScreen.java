/*
 * Scene list page: binds a SceneGrid to the show's scenes and turns taps and long presses on rows
 * into load, save, copy, paste, edit and delete actions. onCreate reads the show and the clipboard
 * from the mixer, and every handler indexes show.scenes.entries, so onCreate must run first.
 * Tapping a filled scene asks to load it; tapping an empty one opens a ScenePanel. Loading and
 * deleting are confirmed by dialog and refused while the mixer is offline, and deletion is sent as
 * a /delete request over the show's connection.
 */
package lorviDex.snapshot2;

import lorviDex.activity.Activity2;
import lorviDex.showdata.ShowFile;
import lorviDex.fxclip.ChannelSource;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.menu2.ValueListener;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.menu2.Paginator;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.SelectionPanel;
import lorviDex.cue.ScenePanel;
import lorviDex.log2.LogFacade;
import lorviDex.engine.GameEngine;
import lorviDex.showdata.SceneEntry;
import lorviDex.mixer.MixerBase;

public final class SceneScreen extends Activity2
       implements ClickListener, IndexListener, ValueListener
{
   private final Paginator handler = new Paginator(10);
   ShowFile show;
   ChannelSource clipboard;
   private SceneGrid sceneGrid;

   public SceneScreen(GameEngine rack) {
      super(rack, 112);

      handler.klass = this;
      config.logInfo("Scenes");
   }

   @Override
   public final void onCreate() {
      show = (ShowFile)display.mixer.linkState;
      // The mixer's meterView is cast to ChannelSource and used as the scene clipboard for Copy
      // and Paste.
      clipboard = (ChannelSource)display.mixer.meterView;
      
      if(sceneGrid == null) {
         // The grid is rebuilt after every exit, because onExit drops it, so the row binder always
         // holds the show read in this call.
         sceneGrid = new SceneGrid(config, new SceneRowBinder(show), this, this);
      }

      sceneGrid.grid.bind(show.scenes.selection, show.scenes);
      handler.setPage(0);

      config.setSelection(sceneGrid);
   }

   @Override
   public final void onExit() {
      if(sceneGrid != null) {
         sceneGrid.invalidate();
         sceneGrid = null;
      }
   }

   @Override
   public final boolean canHandle(int keyCode) {
      return handler.handleKey(keyCode);
   }

   @Override
   public final void onClick(int buttonIndex) {
      if(buttonIndex == -1) return;

      ShowFile f = show;
      SceneEntry scene = f.scenes.entries[buttonIndex];

      if(scene.isSelected()) {
         loadScene(buttonIndex);
      } else {
         var dialog = new ScenePanel(config, buttonIndex, f);
         dialog.show();
      }
   }

   @Override
   public final void onIndex(int buttonIndex) {
      if(buttonIndex == -1) return;

      ShowFile f = show;
      SceneEntry scene = f.scenes.entries[buttonIndex];

      // A filled slot gets the five-option menu. An empty slot offers New/Paste only when the
      // clipboard matches type 2, the type Copy sets; otherwise it opens a ScenePanel directly.
      if(scene.isSelected()) {
         String title = buttonIndex +" - "+ scene.name.getValue();
         String[] options = { "Copy", "Edit", "Save", "Load", "Delete" };
         var listener = new SceneItemClickListener(this, buttonIndex);

         new SelectionPanel(config, title, options, listener).show();
      } else {
         if(clipboard.matchesType(2)) {
            String title = buttonIndex +" - "+ scene.name.getValue();
            String[] options = { "New", "Paste" };
            var listener = new SceneCopyListener(this, buttonIndex);

            new SelectionPanel(config, title, options, listener).show();
         } else {
            var dialog = new ScenePanel(config, buttonIndex, f);
            dialog.show();
         }
      }
   }

   @Override
   public final void onValue(int pageIndex) {
      // The logged range is zero-based, unlike the cue page's one-based label.
      int startScene = handler.getPageStart();
      int endScene = handler.getPageEnd();

      String powerUnit = "Scene " +startScene+" - "+ endScene;
      config.logDebug(powerUnit);
      
      // Page p puts row p*10 at the top; page 3 starts at scene 30.
      sceneGrid.table.setOffset(pageIndex * sceneGrid.rowCount);
   }

   /**
    * Package-private so that the Load option in SceneItemClickListener opens the same confirmation
    * as a tap.
    */
   final void loadScene(int index) {
      ShowFile f = show;
      SceneEntry scene = f.scenes.entries[index];
      String text = "Load "+index+" - "+scene.name.getValue()+'?';
      MessageDialog dialog = new MessageDialog(config, text);
      
      dialog.setTitle("Load Scene");
      dialog.addOkButton("Yes", (option) -> { recallScene(index, option); });
      dialog.addCancelButton("No", null);
      dialog.show();
   }
   
   /**
    * Called from the Yes button. The option argument is not used, and nothing is recalled while
    * the mixer is offline.
    */
   private void recallScene(int index, int option) {
      MixerBase e = display.mixer;
      
      if(e.isOffline()) {
         LogFacade.log("You must be connected to a mixer", 0);
         return;
      }
      
      show.goScene(index);
   }

   /**
    * After the offline check this only sends the /delete request with the scene index; the local
    * entries are not changed here.
    */
   private void deleteScene(int index, int option) {
      MixerBase e = display.mixer;
      
      if(e.isOffline()) {
         LogFacade.log("You must be connected to a mixer", 0);
         return;
      }
      
      ShowFile f = show;
      var payload = lorviDex.codec.Codec.encodeStringIntPair("/delete","scene",index);
      
      f.connection.sendBytes(payload);
   }

   @Override
   public final void onMessage(MenuEntry menu) {
      MenuPresets.addNext(menu);
      MenuPresets.addHome(menu);
   }

   /**
    * Static and given the screen explicitly, so SceneItemClickListener can open the confirmation;
    * Yes reaches the private deleteScene through the view.
    */
   static void confirmDelete(SceneScreen view, int buttonIndex) {
      ShowFile f = view.show;
      SceneEntry scene = f.scenes.entries[buttonIndex];
      String text = "Delete "+buttonIndex+" - "+ scene.name.getValue()+'?';
      MessageDialog dialog = new MessageDialog(view.config, text);

      dialog.setTitle("Delete Scene");
      dialog.addOkButton("Yes", (option) -> { view.deleteScene(buttonIndex, option); });
      dialog.addCancelButton("No", null);
      dialog.show();
   }
}
