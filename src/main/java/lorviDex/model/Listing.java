package lorviDex.model;

import lorviDex.band.Band;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

/**
 * Metadata for a set of bands.
 */
public abstract class Listing {
    @Parameter
    public Value header;
    
    /**
     * Returns the list of bands described by this listing.
     */
    public abstract Band[] bandList();
    
    /**
     * Returns the column labels.
     */
    public abstract String[] columnLabels();
}
