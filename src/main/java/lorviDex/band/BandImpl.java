/*
 * Presents one BandSpec of a BandGroup as a Band. The spec's lower, upper, center and extra values
 * serve as range, secondary, tertiary and limit. Scoring calls are forwarded to the owning group.
 * refresh calls the group's applyBand, which resets lower and upper according to this band's
 * position.
 */
package lorviDex.band;

import lorviDex.device.Device;
import lorviDex.filter3.FilterBank;
import lorviDex.observable.Value;
import lorviDex.text.NamedValue;

/**
 * Band implementation.
 */
public final class BandImpl implements Band {
    private final BandGroup owner;
    private final BandSpec source;
    /**
     * Position of the source spec within the owner's specs array; it drives the label, the primary
     * rule and refresh.
     */
    private final int index;
    
    /**
     * Creates a new BandImpl.
     */
    public BandImpl(BandGroup owner, BandSpec source, int index) {
        this.owner = owner;
        this.source = source;
        this.index = index;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Value range() {
        return source.lower;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Value primary() {
        // Only the first band reports the group's owner value; every other band returns null, so
        // callers must handle null.
        return index == 0 ? owner.owner : null;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Value secondary() {
        return source.upper;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Value tertiary() {
        return source.center;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getLabel() {
        // The label is one-based: index 0 gives "Band 1".
        return "Band " + (index + 1);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void refresh() {
        // This band is passed as the change source. For index 1 in a group of four specs, lower is
        // set at range fraction (1+1)/4 = 0.5 and upper at fraction 0.5.
        owner.applyBand(index, this);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Value limit() {
        return source.extra;
    }

    @Override
    public final boolean applyScores(FilterBank filterBank, float[] scores, int index) {
        // The index parameter shadows the field, so the caller's index is forwarded, not this
        // band's position.
        return owner.applyScores(filterBank, scores, index);
    }

    @Override
    public final float computeScore(Device device, int index) {
        return owner.computeScore(device, index);
    }

    @Override
    public final float computeWeight(Device device, int index) {
        return owner.computeWeight(device, index);
    }

    @Override
    public final NamedValue[] bandSet() {
        return source.bandSet();
    }
}
