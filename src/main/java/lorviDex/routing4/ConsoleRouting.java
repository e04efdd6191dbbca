/*
 * Full console routing: adds the aux input selector, four output-group selectors and name tables
 * for the 4-channel halves of each source block. Every value it creates is handed to the change
 * listener when it is created.
 */
package lorviDex.routing4;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.ObservableValue;

/**
 * Contains all sources for inputs, switched and non-switched.
 * options for loading each bus, output config, and naming of sources.
 */
public class ConsoleRouting extends StandardRouting {
    /**
     * 26 names, one for the first four channels of each 8-channel block, in the same order as
     * StandardRouting's extendedSourceNames.
     */
    private static final String[] lowerNameTable = {
            "Local 1-4", "Local 9-12", "Local 17-20", "Local 25-28",
            "AES50 A1-4", "AES50 A9-12", "AES50 A17-20", "AES50 A25-28", "AES50 A33-36", "AES50 A41-44",
            "AES50 B1-4", "AES50 B9-12", "AES50 B17-20", "AES50 B25-28", "AES50 B33-36", "AES50 B41-44",
            "Card 1-4", "Card 9-12", "Card 17-20", "Card 25-28",
            "Out 1-4", "Out 9-12", "P16 1-4", "P16 9-12", "Aux 1-4", "AuxIn 1-4"
    };
    /**
     * Same 26 positions as the lower table but naming the second four channels of each block, so
     * lowerNames()[n] and upperNames()[n] together cover one whole block.
     */
    private static final String[] upperNameTable = {
            "Local 5-8", "Local 13-16", "Local 21-24", "Local 29-32",
            "AES50 A5-8", "AES50 A13-16", "AES50 A21-24", "AES50 A29-32", "AES50 A37-40", "AES50 A45-48",
            "AES50 B5-8", "AES50 B13-16", "AES50 B21-24", "AES50 B29-32", "AES50 B37-40", "AES50 B45-48",
            "Card 5-8", "Card 13-16", "Card 21-24", "Card 29-32",
            "Out 5-8", "Out 13-16", "P16 5-8", "P16 13-16", "Aux 5-6/Mon", "AuxIn 5-6/TB"
    };

    public ConsoleRouting(final MixerBase mixer, ChangeListener changeListener) {
        super(mixer, changeListener);
        // Default 0 picks the first aux choice; routeSelect holds this value so InputOptionList
        // can subscribe to it and the play switch can later swap it.
        auxSource = mixer.root.createInt("/config/routing/IN/AUX", 0);
        changeListener.onAdded(auxSource);
        routeSelect = ObservableValue.of(auxSource);

        // Four output groups with defaults 0 to 3, each in its own path under /config/routing/OUT.
        outputs = new ObservableValue[4];
        outputs[0] = mixer.root.createInt("/config/routing/OUT/1-4", 0);
        outputs[1] = mixer.root.createInt("/config/routing/OUT/5-8", 1);
        outputs[2] = mixer.root.createInt("/config/routing/OUT/9-12", 2);
        outputs[3] = mixer.root.createInt("/config/routing/OUT/13-16", 3);

        // Outputs are registered only after all four exist; without this the change listener would
        // never learn of them.
        changeListener.onAdded(outputs[0]);
        changeListener.onAdded(outputs[1]);
        changeListener.onAdded(outputs[2]);
        changeListener.onAdded(outputs[3]);
    }

    @Override
    public final String[] lowerNames() {
        // The same static array is returned to every caller and every instance.
        return lowerNameTable;
    }

    @Override
    public final String[] upperNames() {
        return upperNameTable;
    }
}
