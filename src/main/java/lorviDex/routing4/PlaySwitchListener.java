/*
 * Turns a routing-switch change into a swap of the shared selector holders. Listeners on those
 * holders, such as ListChangeListener, then rebind to the chosen values.
 */
package lorviDex.routing4;

import lorviDex.observable.ValueListener;

final class PlaySwitchListener implements ValueListener {
    final PlayRouting playRouting;

    PlaySwitchListener(PlayRouting playRouting) {
        this.playRouting = playRouting;
    }

    @Override
    public final void dataChanged(Object response, Object draft, Object publish) {
        /* 0 selects the IN routing, any other value the PLAY routing */
        if ((Integer) response == 0) {
            playRouting.mainSelect.setValue(playRouting.inSources, this);
            playRouting.routeSelect.setValue(playRouting.auxSource, this);
        } else {
            // Any non-zero value, not only 1, selects the PLAY values.
            playRouting.mainSelect.setValue(playRouting.playRoutes, this);
            playRouting.routeSelect.setValue(playRouting.playAux, this);
        }
    }
}
