/*
 * Runs the reconnect steps shared by the error dialog, the timeout dialog and the auto-reconnect
 * path. Without a session it switches back to the handler's current screen. Otherwise it stores
 * the reconnect flag, unloads the mixer and stops its host. It then opens a console connect screen
 * for the old host address, or returns to the current screen when that address is null.
 */
package lorviDex.importer;

import lorviDex.console2.ConsoleConnectScreen;
import lorviDex.listeners.ClickListener;
import lorviDex.mixer.MixerBase;
import lorviDex.module.NetworkEntry;
import lorviDex.search.SearchFilter;
import lorviDex.selection2.ScopeList;
import lorviDex.session2.MixerSession;
import lorviDex.storage.FileStorage;

import java.net.InetAddress;

final class ReconnectListener implements ClickListener
{
    final NetworkErrorHandler owner;

    ReconnectListener(NetworkErrorHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(int pointer)
    {
        MixerSession session = owner.host.getService();
        if (session == null) {
            owner.host.switchActivity(owner.getCurrentScreen(), false);
            return;
        }

        session.storeSettings(FileStorage.reconnectTag, true);

        MixerBase backend = session.mixer;
        backend.unload(session.settings);

        // Address and layout scopes are read before the host is stopped on the next lines.
        InetAddress address = backend.getHost().getAddress();
        ScopeList layouts = session.settings.layoutConfig.scopes;
        backend.getHost().stop();

        if (address == null) {
            owner.host.switchActivity(owner.getCurrentScreen(), false);
        } else {
            NetworkEntry entry = new NetworkEntry(null, null, address, null);

            SearchFilter filter = backend.sendState;
            // The layout list is labelled with the send filter's description, or null when there
            // is no filter.
            layouts.label = filter == null ? null : filter.getDescription();

            ConsoleConnectScreen screen = new ConsoleConnectScreen(owner.host, layouts, null, entry, null);
            owner.host.switchActivity(screen, false);
        }

        // Lets the next error open a new dialog; the early return for a missing session skips
        // this.
        owner.errorDialog = null;
    }
}
