/*
 * Base of the console routings. It creates and registers the IN, AES50 and card block selectors
 * and starts mainSelect on the IN selectors. It also supplies the tables that turn a block index
 * into a source type, a first channel, a name and a set of aux labels. Index n means the same
 * 8-channel block in each table.
 */
package lorviDex.routing4;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.slot2.SourceSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all sources for inputs, switched and non-switched.
 * options for loading each bus, output config, and naming of sources.
 */
public abstract class StandardRouting extends RoutingBase {
    /**
     * 20 block names: Local 0-3, AES A 4-9, AES B 10-15, Card 16-19, the same order as sourceTypes
     * and firstChannel.
     */
    private static final String[] sourceNames = {
            "Local 1-8", "Local 9-16", "Local 17-24", "Local 25-32",
            "AES A 1-8", "AES A 9-16", "AES A 17-24", "AES A 25-32", "AES A 33-40", "AES A 41-48",
            "AES B 1-8", "AES B 9-16", "AES B 17-24", "AES B 25-32", "AES B 33-40", "AES B 41-48",
            "Card 1-8", "Card 9-16", "Card 17-24", "Card 25-32"
    };
    /**
     * The first 20 entries match sourceNames; six more (Out, P16, Aux, AuxIn) bring it to 26.
     */
    private static final String[] extendedSourceNames = {
            "Local 1-8", "Local 9-16", "Local 17-24", "Local 25-32",
            "AES A 1-8", "AES A 9-16", "AES A 17-24", "AES A 25-32", "AES A 33-40", "AES A 41-48",
            "AES B 1-8", "AES B 9-16", "AES B 17-24", "AES B 25-32", "AES B 33-40", "AES B 41-48",
            "Card 1-8", "Card 9-16", "Card 17-24", "Card 25-32",
            "Out 1-8", "Out 9-16", "P16 1-8", "P16 9-16", "Aux 1-6/Mon", "AuxIn 1-6/TB"
    };
    public StandardRouting(final MixerBase mixer, ChangeListener changeListener) {
        // Four IN selectors with defaults 0 to 3, the Local 1-8 to Local 25-32 blocks.
        inSources = createSourceArray(mixer.root, "IN");
        // Twelve AES50 selectors, A in 0-5 and B in 6-11. Both halves use defaults 20 to 25, which
        // lie past the 20 sourceTypes entries and match the last six extendedSourceNames
        // positions.
        aes50Sources = new ObservableValue[12];
        aes50Sources[0] = mixer.root.createInt("/config/routing/AES50A/1-8", 20);
        aes50Sources[1] = mixer.root.createInt("/config/routing/AES50A/9-16", 21);
        aes50Sources[2] = mixer.root.createInt("/config/routing/AES50A/17-24", 22);
        aes50Sources[3] = mixer.root.createInt("/config/routing/AES50A/25-32", 23);
        aes50Sources[4] = mixer.root.createInt("/config/routing/AES50A/33-40", 24);
        aes50Sources[5] = mixer.root.createInt("/config/routing/AES50A/41-48", 25);
        aes50Sources[6] = mixer.root.createInt("/config/routing/AES50B/1-8", 20);
        aes50Sources[7] = mixer.root.createInt("/config/routing/AES50B/9-16", 21);
        aes50Sources[8] = mixer.root.createInt("/config/routing/AES50B/17-24", 22);
        aes50Sources[9] = mixer.root.createInt("/config/routing/AES50B/25-32", 23);
        aes50Sources[10] = mixer.root.createInt("/config/routing/AES50B/33-40", 24);
        aes50Sources[11] = mixer.root.createInt("/config/routing/AES50B/41-48", 25);

        // Card selectors default to blocks 0 to 3.
        cardSources = new ObservableValue[4];
        cardSources[0] = mixer.root.createInt("/config/routing/CARD/1-8", 0);
        cardSources[1] = mixer.root.createInt("/config/routing/CARD/9-16", 1);
        cardSources[2] = mixer.root.createInt("/config/routing/CARD/17-24", 2);
        cardSources[3] = mixer.root.createInt("/config/routing/CARD/25-32", 3);

        // Every value made here must reach the change listener; subclasses register the values
        // they add themselves.
        for (Value s : cardSources) {
            changeListener.onAdded(s);
        }

        for (Value s : inSources) {
            changeListener.onAdded(s);
        }

        for (Value s : aes50Sources) {
            changeListener.onAdded(s);
        }

        // mainSelect starts on the IN selectors; PlayRouting's switch listener may re-point it.
        mainSelect = ObservableValue.of(inSources);
    }

    @Override
    public final SourceSlot[] sourceTypes() {
        // A new array is built on each call. For each index n the second argument equals
        // firstChannel(n) - 1, for example index 8 gives 32 and firstChannel(8) gives 33.
        return new SourceSlot[]{
                SourceSlot.of(0, 0),
                SourceSlot.of(0, 8),
                SourceSlot.of(0, 16),
                SourceSlot.of(0, 24),
                SourceSlot.of(1, 0),
                SourceSlot.of(1, 8),
                SourceSlot.of(1, 16),
                SourceSlot.of(1, 24),
                SourceSlot.of(1, 32),
                SourceSlot.of(1, 40),
                SourceSlot.of(2, 0),
                SourceSlot.of(2, 8),
                SourceSlot.of(2, 16),
                SourceSlot.of(2, 24),
                SourceSlot.of(2, 32),
                SourceSlot.of(2, 40),
                SourceSlot.of(3, 0),
                SourceSlot.of(3, 8),
                SourceSlot.of(3, 16),
                SourceSlot.of(3, 24)
        };
    }

    @Override
    public final List labels() {
        // 13 labels: index 0 is "Aux In" with zero channels, then three each for Local, AES A, AES
        // B and Card with 2, 4 and 6 channels. Example: index 2 is Local with 4 channels, so
        // channelName(4) names an Aux channel and channelName(6) gives USB L.
        List routeLabels = new ArrayList();

        routeLabels.add(new ChannelLabel(0, "Aux In"));
        for (int i = 2; i <= 6; i += 2) {
            routeLabels.add(new ChannelLabel(i, "Local"));
        }
        for (int i = 2; i <= 6; i += 2) {
            routeLabels.add(new ChannelLabel(i, "AES A"));
        }
        for (int i = 2; i <= 6; i += 2) {
            routeLabels.add(new ChannelLabel(i, "AES B"));
        }
        for (int i = 2; i <= 6; i += 2) {
            routeLabels.add(new ChannelLabel(i, "Card"));
        }
        return routeLabels;
    }

    @Override
    public final String[] inputNames() {
        // Returns the shared static array itself.
        return extendedSourceNames;
    }

    /**
     * Builds four selectors at /config/routing/<prefix>/1-8 to 25-32 with defaults 0 to 3. It does
     * not register them, so callers must pass them to their change listener.
     */
    static Value[] createSourceArray(ValueFactory observer, String prefix) {
        return new Value[]{
                observer.createInt("/config/routing/" + prefix + "/1-8", 0),
                observer.createInt("/config/routing/" + prefix + "/9-16", 1),
                observer.createInt("/config/routing/" + prefix + "/17-24", 2),
                observer.createInt("/config/routing/" + prefix + "/25-32", 3)
        };
    }

    // first channel number (1-based) of a source block
    @Override
    public final int firstChannel(int v) {
        // Blocks repeat every 8 channels within their group. Example: 13 is AES B's fourth block,
        // giving 25. Any value outside 0-19 gives 0.
        switch (v) {
            case 0:
            case 16:
                return 1;
            case 1:
            case 17:
                return 9;
            case 2:
            case 18:
                return 17;
            case 3:
            case 19:
                return 25;
            case 4:
            case 10:
                return 1;
            case 5:
            case 11:
                return 9;
            case 6:
            case 12:
                return 17;
            case 7:
            case 13:
                return 25;
            case 8:
            case 14:
                return 33;
            case 9:
            case 15:
                return 41;
        }
        return 0;
    }
}
