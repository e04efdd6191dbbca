/*
 * Routing variant whose aux input selector is the integer at /config/routing/IN/AUX1-4. It has no
 * lower or upper name tables, so both lookups return null.
 */
package lorviDex.routing4;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.ObservableValue;

public final class AuxRouting extends StandardRouting {
    public AuxRouting(MixerBase mixer, ChangeListener changeListener) {
        super(mixer, changeListener);
        auxSource = mixer.root.createInt("/config/routing/IN/AUX1-4", 0);
        changeListener.onAdded(auxSource);
        // Wrapping the selector in its own holder lets the list of input options follow it as the
        // bus selector.
        routeSelect = ObservableValue.of(auxSource);
    }

    @Override
    public final String[] lowerNames() {
        // Callers receive null here rather than an array.
        return null;
    }

    @Override
    public final String[] upperNames() {
        return null;
    }
}
