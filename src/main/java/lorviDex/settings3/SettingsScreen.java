/*
 * Lists saved settings entries in a table and runs save, load, delete and share actions on them.
 * onCreate opens the storage, selects all scopes if none are selected, builds the table once and
 * registers for updates; onExit undoes the registration and clears the scope selection. The
 * entries list and the scope list are shared with the listeners and the table, which read them
 * and, when sorting or deleting scoped files, change them in place.
 */
package lorviDex.settings3;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.log2.LogFacade;
import lorviDex.menu2.MenuEntry;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.RequestBuilder;
import lorviDex.panels.SelectionPanel;
import lorviDex.settings2.Document;
import lorviDex.settings2.SettingsInfo;
import lorviDex.settings2.SettingsManager;
import lorviDex.settings2.Updatable;
import lorviDex.storage.FileStorage;
import lorviDex.storage.StorageException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows saved application settings and the scopes used to save, load and delete them.
 */
public final class SettingsScreen extends Activity2 implements Updatable, ClickListener, IndexListener {

    /**
     * Storage the settings are saved from and loaded into; opened anew on each create.
     */
    FileStorage settings;
    private SettingsTable table;
    //content
    private List entries;
    /** Scope ids the save, load and delete actions apply to. */
    public final List excluded = new ArrayList();

    public SettingsScreen(GameEngine context) {
        super(context, 18);
    }

    @Override
    public void onCreate() {
        //open settings storage
        try {
            // If the storage cannot be created the screen logs the message and leaves before any
            // UI is set up.
            settings = display.mixer.createStorage();
        } catch (StorageException x) {
            LogFacade.log(x.getMessage(), 0);
            context.back();
            return;
        }
        //initialize UI
        config.logInfo("App Settings");
        config.logDebug("Save/Load");
        // onExit clears the selection, so each visit starts with every scope key selected.
        if (excluded.size() == 0)
            excluded.addAll(display.handles.scopes.keySet()); // all scopes by default
        if (table == null) {
            SettingsManager manager = display.handles;
            // Options follow the iteration order of the scopes map values, which becomes the
            // table's column order.
            List options = new ArrayList(manager.scopes.size());
            for (Document scope : (Collection<Document>)manager.scopes.values())
                options.add(scope.getOption());
            table = new SettingsTable(config, options);
        }
        refreshList();
        config.setSelection(table);
        // Registered last and removed again in onExit.
        display.handles.setListener(this);
    }

    @Override
    public void onExit() {
        if (display != null)
            display.handles.setListener(null);
        if (table != null)
            table.invalidate();
        excluded.clear();
    }

    @Override
    public void onMessage(MenuEntry root) {
        root.addChild(1, "New", 19, 0);
        root.addChild(2, "Import", 12, 0);
    }

    @Override
    public boolean canHandle(int id) {
        // Asks for a name of at most 40 characters; the callback saves through
        // SettingsSaveListener and always returns true.
        if (id == 1) { //ask for a name and save settings
            RequestBuilder r = new RequestBuilder(displayMode);
            r.maxLength(40);
            r.title = "Save Settings";
            r.build(name -> {
                return saveSettings(name);
            });
            return true;
            // import settings
        } else if (id == 2) {
            displayMode.reset();
            return true;
        }
        return false;
    }

    private boolean saveSettings(String settingsName) {
        new SettingsSaveListener(this, settingsName).onClick(0);
        return true;
    }

    @Override
    public void tick() {
        // Every tick call rebuilds the entries and the table rows from storage.
        refreshList();
    }

    /** Refresh setting list from display. */
    final void refreshList() {
        entries = display.handles.listSettings(settings);
        table.populate(entries, excluded, this, this);
    }

    //opens a menu of item actions
    @Override
    public void onIndex(int index) {
        final SettingsInfo session = (SettingsInfo)entries.get(index);
        SelectionPanel menu = new SelectionPanel(config);
        menu.setItems(new String[] {"Delete", "Load", "Save", "Share"}, (result) -> {
            // The chosen item index maps to Delete 0, Load 1, Save 2 and Share 3 in runItemAction.
            runItemAction(index, result);
        });
        menu.setTitle(session.name);
        menu.show();
    }

    private void runItemAction(int index, int result) {
        // The entry is looked up again when the choice is made, so the index refers to the entries
        // list current then, which refreshList may have replaced.
        final SettingsInfo session = (SettingsInfo)entries.get(index);
        if (result == 0) {
            String confirm = "Delete all settings in '"+session.name+"' or only scoped?";
            MessageDialog dialog = new MessageDialog(config, confirm);
            dialog.setTitle("Delete settings");
            // All deletes the whole folder; the cancel button, Scoped, deletes only the selected
            // scopes' files.
            dialog.addOkButton("All", new SettingsDeleteListener(this, session, false));
            dialog.addCancelButton("Scoped", new SettingsDeleteListener(this, session, true));
            dialog.show();
        } else if (result == 1) {
            new SettingsLoadListener(this, session).onClick(0);
        } else if (result == 2) {
            MessageDialog dialog = new MessageDialog(config, "Overwrite settings "+session.name+"?");
            dialog.setTitle("Save settings");
            dialog.addOkButton("Yes", new SettingsSaveListener(this, session.name));
            dialog.addCancelButton("No", null);
            dialog.show();
        // share selection
        } else if (result == 3) {
            config.overlay.setFilter(session);
        }
    }

    //regular click triggers "load"
    @Override
    public void onClick(int index) {
        // A plain click only asks for confirmation; Yes loads through SettingsLoadListener and No
        // does nothing.
        final SettingsInfo session = (SettingsInfo)entries.get(index);
        MessageDialog dialog = new MessageDialog(config, "Load settings "+session.name+"?");
        dialog.setTitle("Load settings");
        dialog.addOkButton("Yes", new SettingsLoadListener(this, session));
        dialog.addCancelButton("No", null);
        dialog.show();
    }

    @Override
    public int defaultMode() {
        return 0;
    }

}
