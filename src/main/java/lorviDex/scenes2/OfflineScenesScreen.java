/*
 * Shows the scenes kept in local storage as a sortable list and lets the user save the current
 * mixer state as a new or existing scene, or load, rename or delete one. onCreate opens storage,
 * builds the view and fills the shared scenes list on a worker thread. Every change ends in
 * refreshList, which is reached through AppState.session.execute when the change starts off that
 * thread. Row taps reach onClick and onIndex. The dialogs and prompts then lead to the save,
 * rename, delete and load helpers, and the file work for save and rename runs on new threads.
 */
package lorviDex.scenes2;

import lorviDex.activity.Activity2;
import lorviDex.devson.DevsonFileReader;
import lorviDex.devson.DevsonFileWriter;
import lorviDex.devson.DevsonObject;
import lorviDex.devson.DevsonVersionException;
import lorviDex.engine.GameEngine;
import lorviDex.matcher.InputMatcher;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.log2.LogFacade;
import lorviDex.menu2.MenuEntry;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.RequestBuilder;
import lorviDex.panels.SelectionPanel;
import lorviDex.panels.TextPanel;
import lorviDex.registry.AppState;
import lorviDex.scene2.SceneInfo;
import lorviDex.scene2.SceneLoader;
import lorviDex.scene2.SceneStore;
import lorviDex.selectlist.ListItem;
import lorviDex.storage.FileStorage;
import lorviDex.storage.StorageException;
import lorviDex.sync5.SyncController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class OfflineScenesScreen extends Activity2
        implements ClickListener, IndexListener {
    private SceneListView listView;
    private SceneStore sceneStore;
    /**
     * Holds SceneInfo entries. SceneListAdapter sorts this same list in place, so a row index
     * passed to onClick, onIndex or the dialogs means the scene's current position in it.
     */
    final List scenes = new ArrayList();

    public OfflineScenesScreen(GameEngine engine) {
        super(engine, 35);
    }

    @Override
    public final void onCreate() {
        config.logInfo("Offline Scenes");
        config.logDebug(null);

        FileStorage store;
        try {
            // Without storage the screen hands control back and returns before listView is set,
            // which is why onExit checks for null.
            store = display.mixer.createStorage();
        } catch (StorageException e) {
            LogFacade.log(e.getMessage(), 0);
            context.goBack();
            return;
        }

        sceneStore = new SceneStore(store);
        listView = new SceneListView(config);
        // Scenes are read on a new thread, and the loading label stays enabled until refreshList
        // disables it.
        new Thread(this::reloadScenes).start();
        config.setSelection(listView);
    }

    private void reloadScenes() {
        // Clearing before adding keeps a reload from duplicating entries.
        scenes.clear();
        scenes.addAll(sceneStore.listScenes());
        AppState.session.execute(this::refreshList);
    }

    private void refreshList() {
        listView.invalidate();
        SceneListView sceneListView = listView;
        List scenesList = scenes;
        // Rows are rebuilt from scratch: one SceneRow per scene, with index i matching the scene's
        // position and this screen as both click and long-click listener.
        sceneListView.sceneList.reset();
        sceneListView.loadingLabel.setEnabled(false);

        int i = 0;
        for (Object scene : scenesList) {
            ListItem listItem = new SceneRow(sceneListView.owner, i);
            listItem.clickListener = this;
            listItem.longClickListener = this;
            sceneListView.sceneList.addItem(listItem);
            ++i;
        }

        // The adapter fills each row's labels and sorts the list when the header selection
        // changes.
        sceneListView.sceneList.setListener(new SceneListAdapter(scenesList));

        // Layout is skipped while the list still has zero width.
        if (sceneListView.sceneList.width > 0.0f) {
            sceneListView.layout();
        }
    }

    @Override
    public final void onExit() {
        if (listView != null) {
            listView.invalidate();
        }
    }

    @Override
    public final void onMessage(MenuEntry f) {
        // Entry id 1 added here is the one canHandle answers by opening the new-scene prompt.
        f.addChild(1, "New", 19, 0);
    }

    @Override
    public final boolean canHandle(int i) {
        if (i == 1) {
            promptName(-1, 0);
        }
        return true;
    }

    /**
     * Mode 0 asks for a new name and ignores i, which canHandle passes as -1. Mode 1 is the Save
     * action from a row's menu and titles the prompt with the scene at i. Names are limited to 20
     * characters and checked by InputMatcher.
     */
    void promptName(int i, int mode) {
        RequestBuilder request = new RequestBuilder(displayMode);
        request.addMatcher(new InputMatcher());
        request.maxLength(20);

        if (mode == 0) {
            request.title = "New Scene";
        } else if (mode == 1) {
            SceneInfo scene = (SceneInfo) scenes.get(i);
            request.title = "Overwrite " + scene.name + "?";
            request.subtitle = scene.name;
        }

        request.buttonText = "Save";
        request.build(s -> confirmOverwrite(mode, s));
    }

    private boolean confirmOverwrite(int mode, String s) {
        // Only the new-scene path warns before replacing a name already in storage; in mode 1 the
        // save goes ahead directly.
        if (sceneStore.hasScene(s) && mode != 1) {
            showOverwriteDialog(i -> saveSceneNamed(s, i));
            return true;
        }

        saveSceneWithProgress(s);
        return true;
    }

    /**
     * The int is the dialog button index and is ignored.
     */
    private void saveSceneNamed(String s, int i) {
        saveSceneWithProgress(s);
    }

    private void showOverwriteDialog(ClickListener listener) {
        MessageDialog dialog = new MessageDialog(config);
        dialog.setTitle("Overwrite?");
        dialog.setMessage("A scene with this name does already exists. Overwrite?");
        // "No" has no listener, so nothing is saved or renamed on that choice.
        dialog.addCancelButton("No", null);
        dialog.addOkButton("Yes", listener);
        dialog.show();
    }

    final void confirmLoad(int i) {
        SceneInfo scene = (SceneInfo) scenes.get(i);
        MessageDialog dialog = new MessageDialog(config);
        dialog.setTitle("Load Scene");
        dialog.setMessage("Load " + scene.name + "?");
        dialog.addOkButton("Yes", button -> loadSceneFromFile(scene, button));
        dialog.addCancelButton("No", null);
        dialog.show();
    }

    private boolean renameScene(SceneInfo scene, String s) {
        // A name that hasScene reports as taken goes through the overwrite dialog before the
        // rename starts.
        if (sceneStore.hasScene(s)) {
            showOverwriteDialog(i -> renameSceneChecked(scene, s, i));
            return true;
        }

        startRename(scene, s);
        return true;
    }

    private void renameSceneChecked(SceneInfo scene, String s, int i) {
        startRename(scene, s);
    }

    private void startRename(SceneInfo scene, String s) {
        new Thread(() -> doRename(scene, s)).start();
    }

    /**
     * Runs on a worker thread. A different existing target file is deleted, the old file is
     * parsed, its name field is set, the file is moved, and then the updated object is written at
     * the new path. Parsing must come before renameTo because the reader is given the old path.
     * Any IOException, including a wrapped version error, is logged at level 1 and leaves the
     * in-memory scene unchanged.
     */
    private void doRename(SceneInfo scene, String newName) {
        try {
            SceneStore store = sceneStore;
            File file = store.fileOf(scene);
            File newFile = store.sceneFile(newName);

            // The equality check keeps the rename from deleting the scene's own file when the new
            // name maps to the same path.
            if (!newFile.equals(file) && newFile.exists() && !newFile.delete()) {
                throw new IOException("Could not delete old file");
            }

            DevsonFileReader reader = new DevsonFileReader();
            DevsonObject object;
            try {
                object = reader.read(file);
            } catch (IOException | DevsonVersionException e) {
                throw new IOException(e);
            }

            object.setString("name", newName);
            if (!file.renameTo(newFile)) {
                throw new IOException("Could not rename file");
            }

            new DevsonFileWriter(object).write(newFile);
            // The SceneInfo fields change only after the file work succeeds, inside the session
            // callback that also refreshes the list.
            AppState.session.execute(() -> {
                scene.name = newName;
                scene.fileName = newFile.getName();
                refreshList();
            });
        } catch (IOException e) {
            LogFacade.log("Renaming failed: " + e.getMessage(), 1);
        }
    }

    /**
     * The progress panel is not clickable, and writeScene closes it when the worker finishes.
     */
    private void saveSceneWithProgress(String s) {
        TextPanel progress = new TextPanel(config);
        progress.setTitle("Saving...");
        progress.setText("Saving scene");
        progress.clickable = false;
        progress.header.activate();
        progress.show();
        new Thread(() -> writeScene(s, progress)).start();
    }

    private void writeScene(String s, TextPanel progress) {
        try {
            SceneInfo scene = sceneStore.save(display.mixer, s);
            if (scene != null) {
                AppState.session.execute(() -> {
                    scenes.add(scene);
                    refreshList();
                });
            }
        } catch (IOException e) {
            LogFacade.log("Could not save scene: " + e.getMessage(), 0);
        }

        // Runs after a successful save and after a logged IOException, so the panel closes in both
        // cases.
        progress.close();
    }

    @Override
    public final void onClick(int i) {
        confirmLoad(i);
    }

    @Override
    public final void onIndex(int i) {
        SceneInfo scene = (SceneInfo) scenes.get(i);
        // The option order sets the indexes SceneMenuListener switches on: 0 Save, 1 Load, 2
        // Rename, 3 Delete.
        new SelectionPanel(config, "Scene " + scene.name,
                new String[]{"Save", "Load", "Rename", "Delete"},
                new SceneMenuListener(this, i)).show();
    }

    /**
     * The entry leaves the list and the view is rebuilt whatever file.delete returns; the int is
     * an unused button index.
     */
    private void deleteScene(SceneInfo scene, int i) {
        File file = sceneStore.fileOf(scene);
        if (file.exists()) {
            file.delete();
        }

        scenes.remove(scene);
        refreshList();
    }

    /**
     * Loading runs through a SyncController with a SceneLoadTask, which reads the scene from
     * sceneStore and applies it to the mixer.
     */
    private void loadSceneFromFile(SceneInfo scene, int i) {
        SceneLoader loader = new SceneLoader();
        SyncController controller = new SyncController(display.mixer, config);
        controller.startSync(new SceneLoadTask(this, loader, sceneStore, scene));
    }

    /**
     * Uses the same input rules as promptName. The SceneInfo is captured now, so renameScene gets
     * that object rather than whatever sits at index i later.
     */
    final void promptRename(int i) {
        SceneInfo scene = (SceneInfo) scenes.get(i);
        RequestBuilder request = new RequestBuilder(displayMode);
        request.addMatcher(new InputMatcher());
        request.maxLength(20);
        request.title = "Rename " + scene.name;
        request.tag = "Enter the new name";
        request.subtitle = scene.name;
        request.buttonText = "Ok";
        request.build(s -> renameScene(scene, s));
    }

    final void confirmDelete(int i) {
        SceneInfo scene = (SceneInfo) scenes.get(i);
        MessageDialog dialog = new MessageDialog(config);
        dialog.setTitle("Delete Scene");
        dialog.setMessage("Delete " + scene.name + "?");
        dialog.addOkButton("Yes", button -> deleteScene(scene, button));
        dialog.addCancelButton("No", null);
        dialog.show();
    }

    @Override
    public final int defaultMode() {
        return 0;
    }
}
