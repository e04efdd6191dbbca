/*
 * Searches for consoles and lets the user pick one. onCreate resolves a new connection, registers
 * the screen and starts a SearchTask thread; each found entry is queued to the session executor
 * and added to the observable list shown by SearchingView. A click hands the chosen entry and the
 * live connection to ConsoleConnectScreen.
 */
package lorviDex.console2;

import lorviDex.devson.DevsonObject;
import lorviDex.module.NetworkEntry;
import lorviDex.engine.GameEngine;
import lorviDex.firmware.Device;
import lorviDex.launcher.LauncherSettings;
import lorviDex.listeners.ClickListener;
import lorviDex.log2.LogFacade;
import lorviDex.observablelist.ObservableArrayList;
import lorviDex.registry.AppState;
import lorviDex.selection2.ScopeList;
import lorviDex.transport2.ListenerSupport;
import lorviDex.transport2.MessageListener;

public final class ConsoleSearchScreen extends AbstractSyncScreen implements MessageListener, ClickListener {

    private SearchingView searchView;
    private ListenerSupport connection;
    /** Profile to detect connection type. */
    private final Device profile;
    final ObservableArrayList consoles = new ObservableArrayList();
    /**
     * True once the connection has been handed to the connect screen, so onExit must not
     * disconnect it.
     */
    private boolean searching = false;

    public ConsoleSearchScreen(GameEngine context, ScopeList mixIds, LauncherSettings settings) {
        super(context, 3, mixIds, settings);
        profile = this.context.service;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // kick off console search
        searching = false;
        DevsonObject device = settings.extraSettings;
        // A new connection is resolved on every create; the previous one may have been
        // disconnected by onExit.
        connection = profile.resolveHandle(device);
        connection.onRawSys(this);
        new Thread(new SearchTask(this, connection), "ConsoleSearch").start();
        // init ui
        if (searchView == null)
            searchView = new SearchingView(config, this);
        // The view is built once and reused on later creates; only its list model is rebound here.
        searchView.resultList.setModel(consoles);
        config.setSelection(searchView);
    }

    //stop polling and close the connection unless it was handed over
    @Override
    public void onExit () {
        if (connection != null) {
            // Polling is only paused here; the connect screen stops it in its own onExit and
            // onBack.
            connection.pausePolling();
            connection.removeListener(this);
            if (!searching)
                connection.disconnect();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onMessage(NetworkEntry source) {
        //add unique transports to list
        AppState.session.execute(new AddConsoleTask(this, source));
    }

    @Override
    public void openConnection(NetworkEntry source) {}

    @Override
    public void onText(String message) {
        LogFacade.log(message, 0);
    }

    /** List Item: Open link to console on regular click. */
    @Override
    public void onClick(int id) {
        // Ids outside the current list are logged and otherwise ignored.
        if (id >= 0 && id < consoles.size()) {
            final NetworkEntry target = (NetworkEntry)consoles.get(id);
            // Set before switching so that onExit pauses but does not disconnect the connection
            // passed on.
            searching = true;
            context.switchActivity(new ConsoleConnectScreen(context, mixIds,
                settings, target, connection), false);
        } else
            LogFacade.log("The selected console does not exist anymore", 0);
    }
    
}
