/*
 * Builds one channel's dynamics parameters as values on the project root under path + "/dyn" and
 * fills them from parsed config items. The constructor creates each value with a default and a
 * req.device range and registers it with req.mode. It then builds the key filter through
 * createFilter and passes the parser node to req.mode.onAdded when req.reverse is set.
 * ConfigNodeParser calls itemParsed with indexes 1 to 15, whose tokens are normalized against
 * context.levelSource ranges.
 */
package lorviDex.gm;

import lorviDex.device.Device;
import lorviDex.ranges.StepRange;
import lorviDex.mixer.MixerBase;
import lorviDex.model.Channel;
import lorviDex.model2.ChangeListener;
import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.observable.Value;
import lorviDex.params.Request;
import lorviDex.scene2.Parameter;
import lorviDex.track.Track;

public class DynamicsProcessor extends Channel implements ItemParseListener {
    protected final MixerBase context;

    // "/dyn/pos" : BOOL
    @Parameter
    public final Value position;

    // "/dyn/knee" : FLOAT
    @Parameter
    public final Value knee;


    public DynamicsProcessor(final String path, Request req, boolean addHeader, Track renderer) {
        super();
        this.context = req.project;

        // The parser is built first with this as listener but reaches req.mode only after every
        // value, including the filter's, exists.
        ConfigNodeParser node = new ConfigNodeParser(path + "/dyn", this);
        final boolean unsubscribe = req.reverse;
        ChangeListener tx = req.mode;

        // When req.reverse is set, each value is registered with that flag and the parser node is
        // passed to onAdded at the end.
        position = context.root.createBool(path + "/dyn/pos", false);
        tx.onChanged(position, unsubscribe);
        scale = context.root.createInt(path + "/dyn/mode", 0);
        tx.onChanged(scale, unsubscribe);
        step = context.root.createBool(path + "/dyn/env", true);
        tx.onChanged(step, unsubscribe);
        offset = context.root.createBool(path + "/dyn/det", false);
        tx.onChanged(offset, unsubscribe);

        title = context.root.createFloat(path + "/dyn/attack", 0.2F, req.device.attack);
        tx.onChanged(title, unsubscribe);
        label = context.root.createFloat(path + "/dyn/hold", 0.2F, req.device.hold);
        tx.onChanged(label, unsubscribe);
        unit = context.root.createFloat(path + "/dyn/release", 0.2F, req.device.release);
        tx.onChanged(unit, unsubscribe);
        source = context.root.createFloat(path + "/dyn/mgain", 0.0f, req.device.makeupGain);
        tx.onChanged(source, unsubscribe);
        target = context.root.createBool(path + "/dyn/on", false);
        tx.onChanged(target, unsubscribe);
        minValue = context.root.createFloat(path + "/dyn/thr", 0f, req.device.threshold);
        tx.onChanged(minValue, unsubscribe);
        maxValue = context.root.createChoice(path + "/dyn/ratio", 0, req.device.ratio);
        tx.onChanged(maxValue, unsubscribe);
        knee = context.root.createFloat(path + "/dyn/knee", 0.0f, req.device.knee);
        tx.onChanged(knee, unsubscribe);

        // Called from the constructor, so an override runs before any subclass constructor body;
        // MixDynamics and AutoDynamics add weight and color only afterwards.
        createFilter(path + "/dyn", req, addHeader);
        this.renderer = renderer.mainBus;

        if(unsubscribe) tx.onAdded(node);
    }

    /**
     * The flag decides whether the KeyFilter creates its key source value, which changes what
     * indexes 13 and 14 mean in itemParsed.
     */
    protected void createFilter(String path, Request req, boolean addHeader) {
        listing = new KeyFilter(path, req, addHeader);
    }


    @Override
    public void itemParsed(int index, String s) {
        final Device p = context.levelSource;
        switch(index) {
            case 1:
                target.setValue(ConfigNodeParser.isNoteName(s), null);
                break;
            case 2:
                // Only a leading 'C' gives 0, any other first character gives 1, and an empty
                // token throws.
                scale.setValue(s.charAt(0) == 'C' ? 0 : 1, null);
                break;
            case 3:
                offset.setValue(s.charAt(0) == 'R', null);
                break;
            case 4:
                // Reads the second character, so a one-character token throws
                // StringIndexOutOfBoundsException; index 12 behaves the same.
                step.setValue(s.charAt(1) == 'O', null);
                break;
            case 5:
                minValue.setValue(p.threshold.normalize(Float.parseFloat(s)), null);
                break;
            case 6:
                // The cast requires the ratio range to be a StepRange, and the token must equal a
                // step exactly: with steps {1.5, 2.0, 3.0}, "2.0" stores 1 and "7.0" stores 0.
                StepRange lvl = (StepRange) p.ratio;
                float value = Float.parseFloat(s);
                int i = 0;
                for(; i < lvl.values.length; i++)
                    if(value == lvl.values[i]) break;
                // an unknown ratio falls back to the first step
                if(i == lvl.values.length) i = 0;
                maxValue.setValue(i, null);
                break;
            case 7:
                // Knee arrives as an integer index, so normalizeIndex is used instead of
                // normalize.
                knee.setValue(p.knee.normalizeIndex(Integer.parseInt(s)), null);
                break;
            case 8:
                source.setValue(p.makeupGain.normalize(Float.parseFloat(s)), null);
                break;
            case 9:
                title.setValue(p.attack.normalize(Float.parseFloat(s)), null);
                break;
            case 10:
                label.setValue(p.hold.normalize(Float.parseFloat(s)), null);
                break;
            case 11:
                unit.setValue(p.release.normalize(Float.parseFloat(s)), null);
                break;
            case 12:
                position.setValue(s.charAt(1) == 'O', null);
                break;

            // With a key source the columns are 13 key source, 14 weight, 15 color; without one
            // they move down to 13 weight, 14 color.
            case 13:
                if(listing.header != null) {
                    // "self" in any case maps to 0, the "Self" entry of KeyFilter.columnLabels;
                    // other tokens must be integers or parseInt throws.
                    if("self".equalsIgnoreCase(s))
                        listing.header.setValue(0, null);
                    else
                        listing.header.setValue(Integer.parseInt(s), null);
                }
                else weight.setValue(p.mix.normalizeIndex(Integer.parseInt(s)), null);
                break;
            case 14:
                if(listing.header != null)
                    weight.setValue(p.mix.normalizeIndex(Integer.parseInt(s)), null);
                else if(color != null)
                    color.setValue(ConfigNodeParser.isNoteName(s), null);
                break;
            case 15:
                // color stays null unless AutoDynamics created it, and in that case the token is
                // ignored.
                if(color != null)
                    color.setValue(ConfigNodeParser.isNoteName(s), null);
                break;
        }
    }
}
