package lorviDex.routing4;

import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;
import lorviDex.slot2.SourceSlot;

import java.util.List;

/**
 * Contains all sources for inputs, switched and non-switched.
 * options for loading each bus, output config, and naming of sources.
 */
public abstract class RoutingBase {

    @Parameter public Value[] outputs; // where each output comes from
    // the following two values provide the options for each main bus.
    // which of the two is used depends on the routing switch.
    public Value mainSelect; // holds the input block selectors in use
    public Value routeSelect; // holds the aux input selector in use

    /**
     * The IN selectors, kept so the play switch can restore them.
     */
    @Parameter protected Value[] inSources;
    @Parameter protected Value auxSource;
    @Parameter public Value[] aes50Sources;
    @Parameter public Value[] cardSources;

    /**
     * Array index matches a selector's value and the argument of firstChannel.
     */
    public abstract SourceSlot[] sourceTypes();

    /**
     * Elements are ChannelLabel, indexed by the value routeSelect holds.
     */
    public abstract List labels();

    public abstract int firstChannel(int i);

    public abstract String[] inputNames();

    public abstract String[] lowerNames();

    public abstract String[] upperNames();
}
