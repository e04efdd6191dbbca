/*
 * Exposes FilterSection's high-pass cutoff as a Band labelled HPF. range hands back the shared
 * cutoff value, refresh resets it, applyScores draws its response into a FilterBank and
 * computeScore places it on a device axis. primary, secondary, tertiary, limit and bandSet return
 * null, and the weight is a fixed 0.5.
 */
package lorviDex.envelope;

import lorviDex.band.Band;
import lorviDex.device.Device;
import lorviDex.filter3.FilterBank;
import lorviDex.observable.Value;
import lorviDex.range.ValueRange;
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
        // Resets the cutoff to the value at position 0.0 of its own range and passes this band as
        // the source of the change.
        this.owner.highPassCutoff.setValue(Float.valueOf(this.owner.highPassCutoff.getRange().valueAt(0.0f)), this);
    }

    @Override
    public final boolean applyScores(FilterBank filterBank, float[] scores, int index) {
        // Worked example: a cutoff of 300 that maps back to itself gives 10^(log10 300 + 0.1),
        // about 377.7, with 1f as the last argument.
        ValueRange valueRange = this.owner.highPassCutoff.getRange();
        // The cutoff in Hz, snapped like LowPassFilter's and raised by 0.1 decade, for the
        // high-pass section bandpassResponse draws. The result is always true.
        filterBank.bandpassResponse((float)Math.pow(10.0, Math.log10(valueRange.fromPosition(valueRange.toPosition(((Float)this.owner.highPassCutoff.getValue()).floatValue()))) + 0.1), scores, 1f);
        return true;
    }

    @Override
    public final float computeScore(Device device, int index) {
        return device.axis.toPosition(((Float)this.owner.highPassCutoff.getValue()).floatValue());
    }

    @Override
    public final Value primary() {
        return null;
    }

    @Override
    public final float computeWeight(Device device, int index) {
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
     * Package-level entry that FilterSection uses. The byte is ignored and only picks this
     * overload over the private constructor.
     */
    HighPassFilter(FilterSection filterSection, byte ignored) {
        this(filterSection);
    }
}
