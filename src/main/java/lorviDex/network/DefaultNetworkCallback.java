/*
 * Binds the whole process to each network reported available, so sockets opened afterwards use
 * that network by default.
 */
package lorviDex.network;

import android.net.ConnectivityManager;
import android.net.Network;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {

    @Override
    public final void onAvailable(Network network) {
        ConnectivityManager.setProcessDefaultNetwork(network);
    }
}
