/*
 * Implements Band from annotated value fields: primary is main, range is sub, and the label is the
 * name of sub's value range. secondary and tertiary are fixed to null. bandSet and limit return
 * null unless a subclass overrides them. Scoring is left to subclasses.
 */
package lorviDex.model;

import lorviDex.band.Band;
import lorviDex.band.BandHolder;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;
import lorviDex.text.NamedValue;

/**
 * Base band implementation backed by value fields.
 */
public abstract class BandBase implements Scorer, Band, BandHolder {
    @Parameter
    public Value header, footer;
    @Parameter
    public Value start, stop;
    @Parameter
    public Value main;
    @Parameter
    public Value sub;

    /**
     * {@inheritDoc}
     */
    @Override
    public final Value primary() {
        return main;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final Value range() {
        return sub;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final String getLabel() {
        // Dereferences sub without a check, so sub must be set before a label is requested.
        return sub.getRange().name();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void refresh() {
        // Does nothing while sub is unset, unlike getLabel.
        if (sub == null) return;
        // Sets sub to 20% of its range, using this object as the change source.
        float level = sub.getRange().fromFraction(0.2f);
        sub.setValue(level, this);
    }

    @Override
    public final Value secondary() {
        return null;
    }

    @Override
    public final Value tertiary() {
        return null;
    }

    @Override
    public NamedValue[] bandSet() {
        return null;
    }

    @Override
    public Value limit() {
        return null;
    }
}
