/*
 * Adds a play routing set: a routing switch, four PLAY block selectors and a PLAY aux selector. A
 * switch listener moves mainSelect and routeSelect between the IN and PLAY values.
 */
package lorviDex.routing4;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

public final class PlayRouting extends ConsoleRouting {
    @Parameter public final Value routeSwitch;
    @Parameter public Value[] playRoutes;
    @Parameter public Value playAux;

    public PlayRouting(MixerBase mixer, ChangeListener changeListener) {
        super(mixer, changeListener);
        routeSwitch = mixer.root.createInt("/config/routing/routswitch", 0);
        changeListener.onAdded(routeSwitch);
        // Reuses the four-path layout of the IN selectors under "PLAY", with defaults 0 to 3.
        playRoutes = createSourceArray(mixer.root, "PLAY");
        playAux = mixer.root.createInt("/config/routing/PLAY/AUX", 0);
        changeListener.onAdded(playAux);

        for (Value route : playRoutes) {
            changeListener.onAdded(route);
        }
        // Attached last, because the listener reads playRoutes and playAux, which must already
        // exist.
        routeSwitch.addListener(new PlaySwitchListener(this));
    }
}
