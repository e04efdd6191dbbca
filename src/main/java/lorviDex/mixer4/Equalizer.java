/*
 * Builds a four-band equaliser for one channel and turns each band's values into a filter
 * response. The constructor lays out keys under 5/ for the low band, two middle bands and the high
 * band, plus an on/off boolean at 5/20. computeScore and computeWeight give a band's normalised
 * position and weight. applyScores picks a peaking or shelf shape from the band's type value, then
 * draws the curve.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixers.BaseMixer;
import lorviDex.filter3.FilterBank;
import lorviDex.band.BandGroup;
import lorviDex.band.BandSpec;
import lorviDex.model2.ChangeListener;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;

public final class Equalizer extends BandGroup {

    public Equalizer(final BaseChannel baseChannel) {
        final ChangeListener prc = baseChannel.clock;
        owner = ((BaseMixer) baseChannel.project).root.createBoolean("5/20/" + baseChannel.index2, false);
        prc.registerControl(owner);
        specs = new BandSpec[4];
        // nextOffset tracks the first key of the next middle band. The low band uses 5/6 to 5/8
        // with type 5/9, so nextOffset becomes 10. Band 1 then gets 5/10 to 5/12, band 2 gets 5/13
        // to 5/15, and the high band sits at 5/16 to 5/18 with type 5/19.
        int nextOffset = 6;
        for (int i = 0; i < specs.length; i++) {
            if (i == 0) {
                EqLowBand lowBand = new EqLowBand(baseChannel);
                // the low band uses its three keys plus one for its type
                nextOffset += 4;
                lowBand.bindBand(baseChannel, 9);
                specs[i] = lowBand;
            } else if (i + 1 == specs.length) {
                EqHighBand highBand = new EqHighBand(baseChannel);
                highBand.bindBand(baseChannel, 19);
                specs[i] = highBand;
            } else {
                specs[i] =
                        new EqBand(baseChannel, nextOffset, i);
                nextOffset += 3;
            }
        }
    }

    @Override
    public final float computeScore(Device da, int index) {
        // The score is the band's lower value normalised through its own range.
        return specs[index].lower.getRange().normalize((Float) specs[index].lower.getValue());
    }

    @Override
    public final float computeWeight(Device da, int index) {
        // The weight is inverted, so a higher normalised upper value gives a smaller weight.
        return 1 - specs[index].upper.getRange().normalize((Float) specs[index].upper.getValue());
    }

    @Override
    public final boolean applyScores(FilterBank f, float[] response, int offset) {
        final BandSpec spec = specs[offset];
        // 0 = low shelf, 1 = peaking, 2 = high shelf
        byte b;
        // Outer bands read their type: 0 (Bell) gives peaking, and any other value gives the shelf
        // for that end. Middle bands always peak.
        if (offset == 0) b = ((Integer) spec.extra.getValue()) == 0 ? (byte) 1 : (byte) 0;
        else if (offset + 1 == specs.length)
            b = ((Integer) spec.extra.getValue()) == 0 ? (byte) 1 : (byte) 2;
        else
            b = 1;
        ValueRange center = spec.center.getRange();
        ValueRange lower = spec.lower.getRange();
        ValueRange upper = spec.upper.getRange();
        // Each value is passed through normalize and then denormalize on its own range before use.
        float depth1 = lower.denormalize(lower.normalize((Float) spec.lower.getValue()));
        float depth2 = upper.denormalize(upper.normalize((Float) spec.upper.getValue()));
        float width = center.denormalize(center.normalize((Float) spec.center.getValue())) * 1.6f;
        switch (b) {
            case 1:
                f.secondOrderResponse(depth1, depth2, width, response, 1D);
                break;
            case 0:
                // Shelves shift the lower value by 0.28 in log10 terms, up for the low shelf and
                // down for the high shelf, and pass a fixed 0.6 argument.
                f.shelfResponse((float) Math.pow(10, Math.log10(depth1) + 0.28), depth2, 0.6f, response);
                break;
            default:
                f.shelfResponseInverse((float) Math.pow(10, Math.log10(depth1) - 0.28), depth2, 0.6f, response);
        }
        // The result is the equaliser's 5/20 boolean, the same for every band.
        return (Boolean) owner.getValue();
    }
}
