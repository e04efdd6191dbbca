/*
 * Holds an EQ on flag and a fixed number of EqBand specs under prefix + "/eq", and turns one
 * band's settings into a filter response. applyScores converts the band's lower, upper and center
 * values through their ranges. It then picks a response shape from the band's extra value.
 * computeScore and computeWeight read the stored lower and upper values directly, without that
 * conversion.
 */
package lorviDex.channel2;

public class EqBank extends lorviDex.band.BandGroup
{
    public EqBank(String prefix, lorviDex.params.Request req, int size)
    {
        lorviDex.model2.ChangeListener listener = req.mode;

        // The EQ on flag defaults to off and goes through onAdded.
        owner = req.project.root.createBoolean(prefix + "/eq/on", false);
        listener.onAdded(owner);

        specs = new EqBand[size];

        for (int i = 0; i < specs.length; ++i)
        {
            // Bands are numbered from 1, so specs[0] is band 1.
            specs[i] = new EqBand(prefix + "/eq/", req, i + 1);
        }
    }

    @Override
    public final boolean applyScores(lorviDex.filter3.FilterBank bank,
    float[] scores, int offset)
    {
        // offset indexes specs directly, so it must be below the size given to the constructor.
        lorviDex.band.BandSpec band = specs[offset];

        lorviDex.range.ValueRange centerRange = band.center.getRange();
        lorviDex.range.ValueRange lowerRange = band.lower.getRange();
        lorviDex.range.ValueRange upperRange = band.upper.getRange();
        int type = ((Integer)band.extra.getValue()).intValue();

        float lower = ((Float)band.lower.getValue()).floatValue();
        // Each stored value passes through its range's fromRaw and then toValue before use.
        lower = lowerRange.fromRaw(lower);
        lower = lowerRange.toValue(lower);

        float upper = ((Float)band.upper.getValue()).floatValue();
        upper = upperRange.fromRaw(upper);
        upper = upperRange.toValue(upper);

        float center = ((Float)band.center.getValue()).floatValue();
        center = centerRange.fromRaw(center);
        center = centerRange.toValue(center);

        // Types 2 and 3 use the same second-order response and differ only in the last argument,
        // 1.0 versus 0.6.
        switch (type)
        {
            case 0: bank.bandpassResponse(lower, scores, 1.0f); break;
            case 1: bank.shelfResponse(lower, upper, 0.5f, scores); break;
            case 3: bank.secondOrderResponse(lower, upper, center, scores, 0.6); break;
            case 2: bank.secondOrderResponse(lower, upper, center, scores, 1.0); break;
            case 4: bank.shelfResponseInverse(lower, upper, 0.5f, scores); break;
            case 5: bank.sectionResponse(lower, scores); break;
            // An unknown type leaves scores untouched and returns false whatever the EQ flag
            // holds.
            default: return false;
        }

        // For a known type the result is the EQ on flag, so an EQ that is off still fills scores
        // but returns false.
        return ((Boolean)owner.getValue()).booleanValue();
    }

    @Override
    public final float computeScore(lorviDex.device.Device device, int offset)
    {
        lorviDex.band.BandSpec band = specs[offset];
        return ((Float)band.lower.getValue()).floatValue();
    }

    @Override
    public final float computeWeight(lorviDex.device.Device device, int offset)
    {
        lorviDex.band.BandSpec band = specs[offset];
        // A stored upper of 0.25 gives a weight of 0.75.
        return 1.0f - ((Float)band.upper.getValue()).floatValue();
    }
} // class EqBank
