/*
 * Models the key filter as a single band made of three values under path + "/filter" (cutoff,
 * type, on), plus an integer key source at path + "/keysrc" when requested. The Band methods
 * expose these values. applyScores draws the response curve of the selected type through a
 * FilterBank into an array supplied by the caller. itemParsed fills the values from parsed config
 * tokens and normalizes the cutoff against context.levelSource.
 */
package lorviDex.gm;

import lorviDex.band.Band;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.filter3.FilterBank;
import lorviDex.mixer.MixerBase;
import lorviDex.model.Listing;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.params.Request;
import lorviDex.parameters.FreqParam;
import lorviDex.scene2.Parameter;
import lorviDex.text.NamedValue;

public class KeyFilter extends Listing implements Band, ItemParseListener {
    /**
     * Project that supplies the root creating the values, the channel list used for labels and the
     * levelSource ranges used in parsing.
     */
    protected final MixerBase context;

    // "/filter/f" : FLOAT
    @Parameter
    public Value cutoff;

    // "/filter/type" : INT
    @Parameter
    public Value filterType;

    // "/filter/on" : BOOL
    @Parameter
    public Value enabled;


    public KeyFilter(String path, Request req, boolean addHeader) {
        super();
        context = req.project;

        ConfigNodeParser mode = new ConfigNodeParser(path + "/filter", this);
        boolean reverse = req.reverse;
        ChangeListener mode2 = req.mode;

        cutoff = context.root.createFloat(path + "/filter/f", 0.0f, req.device.filterFrequency);
        mode2.onChanged(cutoff, reverse);
        filterType = context.root.createInt(path + "/filter/type", 0);
        mode2.onChanged(filterType, reverse);
        enabled = context.root.createBool(path + "/filter/on", false);
        mode2.onChanged(enabled, reverse);
        // The parser is handed over before the key source exists, so the key source is registered
        // with req.mode after it.
        if(reverse) mode2.onAdded(mode);

        if(addHeader) {
            header = context.root.createInt(path + "/keysrc", 0);
            mode2.onChanged(header, reverse);
        }
    }

    @Override
    public String[] columnLabels() {
        // Index 0 is "Self" and indexes 1 to 64 come from context.channels[0..63], so key source n
        // labels channel index n - 1; fewer than 64 channels throws.
        final String[] labels = new String[65];
        labels[0] = "Self";
        for(int i = 0; i < 64; i++)
            labels[i + 1] = context.channels[i].toString();
        return labels;
    }

    @Override
    public final Band[] bandList() {
        // The filter is its own and only band.
        final Band[] bands = new Band[1];
        bands[0] = this;
        return bands;
    }

    @Override
    public final boolean applyScores(FilterBank fb, float[] out, int i2) {
        // Type indexes follow the order of bandSet.
        final int type = ((Integer) filterType.getValue()).intValue();
        final ValueRange range = cutoff.getRange();

        float value = ((Float) cutoff.getValue()).floatValue();
        // Cutoff in real units, used only by the peak types 4 to 8.
        float frequency = range.denormalize(value);
        // cut filters keep their curve, all other types are shifted down by 15
        boolean changed = true;

        switch(type) {
            case 0:
                // Types 0 and 1 take the cutoff mirrored in normalized space, so a stored 0.25 is
                // denormalized as 0.75; the order argument matches the number in the bandSet name.
                fb.butterworthLowPass(range.denormalize(1.0F - value), out, 6);
                changed = false;
                break;
            case 1:
                fb.butterworthLowPass(range.denormalize(1.0f - value), out, 12);
                changed = false;
                break;
            case 2:
                fb.butterworthHighPass(value, out, 6);
                changed = false;
                break;
            case 3:
                fb.butterworthHighPass(value, out, 12);
                changed = false;
                break;
            case 4:
                // Peaks are drawn at +15 with the Q named in bandSet. The shift below moves the
                // peak top to 0 and the flat part to -15.
                fb.secondOrderResponse(frequency, 15f, 1.0f, out, 1);
                break;
            case 5:
                fb.secondOrderResponse(frequency, 15f, 2.0f, out, 1);
                break;
            case 6:
                fb.secondOrderResponse(frequency, 15f, 3.0f, out, 1);
                break;
            case 7:
                fb.secondOrderResponse(frequency, 15f, 5.0f, out, 1);
                break;
            case 8:
                fb.secondOrderResponse(frequency, 15f, 10.0f, out, 1);
                break;
            // A type outside 0 to 8 draws nothing, but changed stays true, so out still gets the
            // -15 shift.
            default:
                break;
        }
        if(changed)
            for(int i = 0; i < out.length; i++) out[i] -= 15f;
        // The curve is written either way; the return value only reports whether the filter is on.
        return ((Boolean) enabled.getValue()).booleanValue();
    }

    @Override
    public final float computeScore(Device device, int index) {
        // Returns the stored normalized cutoff, not a frequency; device and index are ignored.
        return ((Float)cutoff.getValue()).floatValue();
    }

    @Override
    public final Value primary() {
        // primary, range and limit hand out enabled, cutoff and filterType; secondary and tertiary
        // have no value.
        return enabled;
    }

    @Override
    public final Value range() {
        return cutoff;
    }

    @Override
    public final Value limit() {
        return filterType;
    }

    @Override
    public final NamedValue[] bandSet() {
        return new NamedValue[] {
                NamedValue.of("LC 6"),
                NamedValue.of("LC 12"),
                NamedValue.of("HC 6"),
                NamedValue.of("HC 12"),
                NamedValue.of("Q 1.0"),
                NamedValue.of("Q 2.0"),
                NamedValue.of("Q 3.0"),
                NamedValue.of("Q 5.0"),
                NamedValue.of("Q 10.0")
        };
    }

    @Override
    public final float computeWeight(Device device, int index) {
        // Constant weight; device and index are ignored.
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
    public final String getLabel() {
        return "Key filter";
    }

    @Override
    public void refresh() {
    }

    @Override
    public void itemParsed(int index, String s) {
        final Device p = context.levelSource;
        switch(index) {
            case 1:
                enabled.setValue(ConfigNodeParser.isNoteName(s), null);
                break;
            case 2:
                // Any string not listed gives index 0, "LC 6". The other indexes follow the
                // bandSet order.
                int idx = 0;
                // Tokens have no space, unlike the bandSet labels, so "LC6" and any unknown token
                // both reach the default 0.
                switch(s) {
                    case "1.0":
                        idx = 4;
                        break;
                    case "10.0":
                        idx = 8;
                        break;
                    case "HC12":
                        idx = 3;
                        break;
                    case "2.0":
                        idx = 5;
                        break;
                    case "3.0":
                        idx = 6;
                        break;
                    case "5.0":
                        idx = 7;
                        break;
                    case "HC6":
                        idx = 2;
                        break;
                    case "LC12":
                        idx = 1;
                        break;
                }
                filterType.setValue(idx, null);
                break;
            case 3:
                // FreqParam parses the token as a frequency, which is then normalized against the
                // device's filter frequency range.
                cutoff.setValue(p.filterFrequency.normalize(FreqParam.parseFrequency(s)), null);
                break;
        }
    }
}
