package lorviDex.envelope;

import lorviDex.band.Band;
import lorviDex.device.Device;
import lorviDex.filter3.FilterBank;
import lorviDex.observable.Value;
import lorviDex.text.NamedValue;

final class HighPassFilter
implements Band {
    final FilterSection owner;

    private HighPassFilter(FilterSection filterSection) {
        this.owner = filterSection;
    }

    @Override
    public final Value range() {
        return this.owner.highPassCutoff;
    }

    @Override
    public final void refresh() {
        // Resets the cutoff to the value at range position 0.
        this.owner.highPassCutoff.setValue(Float.valueOf(this.owner.highPassCutoff.getRange().valueAt(0.0f)), this);
    }

    @Override
    public final boolean applyScores(FilterBank filterBank, float[] scores, int index) {
        // Curve drawing is delegated to FilterSection2, and the result is always true.
        FilterSection2.renderCurve(this.owner.highPassCutoff, filterBank, scores);
        return true;
    }

    @Override
    public final float computeScore(Device device, int index) {
        // The current value must be a Float, or the cast throws.
        return device.axis.toPosition(((Float)this.owner.highPassCutoff.getValue()).floatValue());
    }

    @Override
    public final Value primary() {
        return null;
    }

    @Override
    public final float computeWeight(Device device, int index) {
        // A fixed weight, whatever the device or index.
        return 0.5f;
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
    public final NamedValue[] bandSet() {
        return null;
    }

    @Override
    public final Value limit() {
        return null;
    }

    @Override
    public final String getLabel() {
        return "HPF";
    }

    /**
     * The byte is unused. It only opens the private constructor to the package.
     */
    HighPassFilter(FilterSection filterSection, byte ignored) {
        this(filterSection);
    }
}
