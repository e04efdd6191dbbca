package lorviDex.envelope;

import lorviDex.band.Band;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.filter3.FilterBank;
import lorviDex.observable.Value;
import lorviDex.text.NamedValue;

final class LowPassFilter
implements Band {
    final FilterSection owner;

    private LowPassFilter(FilterSection filterSection) {
        this.owner = filterSection;
    }

    @Override
    public final Value range() {
        return this.owner.lowPassCutoff;
    }

    @Override
    public final void refresh() {
        // Resets the cutoff to the value at range position 0.
        this.owner.lowPassCutoff.setValue(Float.valueOf(this.owner.lowPassCutoff.getRange().valueAt(0.0f)), this);
    }

    @Override
    public final boolean applyScores(FilterBank filterBank, float[] scores, int index) {
        ValueRange valueRange = this.owner.lowPassCutoff.getRange();
        // Snaps the value through a toPosition/fromPosition round trip, then lowers it by 0.1
        // decade, i.e. times about 0.794. For example, 10000 becomes about 7943.
        filterBank.sectionResponse((float)Math.pow(10.0, Math.log10(valueRange.fromPosition(valueRange.toPosition(((Float)this.owner.lowPassCutoff.getValue()).floatValue()))) - 0.1), scores);
        return true;
    }

    @Override
    public final float computeScore(Device device, int index) {
        // The current value must be a Float, or the cast throws.
        return device.axis.toPosition(((Float)this.owner.lowPassCutoff.getValue()).floatValue());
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
        return "LPF";
    }

    /**
     * The byte is unused. It only opens the private constructor to the package.
     */
    LowPassFilter(FilterSection filterSection, byte ignored) {
        this(filterSection);
    }
}
