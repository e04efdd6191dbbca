/*
 * Builds one channel's gate parameters under path + "/gate" and fills them from parsed config
 * items. The constructor creates each value from a default and a req.device range and registers it
 * with req.mode. It then creates a KeyFilter that always has a key source and passes the parser to
 * req.mode.onAdded only when req.reverse is set. itemParsed maps indexes 1 to 8 onto those values
 * and normalizes numbers against context.levelSource.
 */
package lorviDex.gm;

import lorviDex.device.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.model.Sheet;
import lorviDex.model2.ChangeListener;
import lorviDex.params.Request;
import lorviDex.track.Track;

public class Gate extends Sheet implements ItemParseListener {
    private final MixerBase context;
    /**
     * Parser for the "/gate" node; it calls itemParsed and is kept so it can be handed to req.mode
     * after all values exist.
     */
    private final ConfigNodeParser controller;


    public Gate(String path, Request req, Track renderer) {
        super();
        context = req.project;

        final boolean unsubscribe = req.reverse;
        ChangeListener tx = req.mode;

        controller = new ConfigNodeParser(path + "/gate", this);
        heading = context.root.createBool(path + "/gate/on", false);
        tx.onChanged(heading, unsubscribe);
        footer = context.root.createFloat(path + "/gate/attack", 0.2f, req.device.gateAttack);
        tx.onChanged(footer, unsubscribe);
        width = context.root.createFloat(path + "/gate/hold", 0.2f, req.device.gateHold);
        tx.onChanged(width, unsubscribe);
        height = context.root.createFloat(path + "/gate/release", 0.2f, req.device.gateRelease);
        tx.onChanged(height, unsubscribe);
        padding = context.root.createFloat(path + "/gate/thr", 0.0f, req.device.gateThreshold);
        tx.onChanged(padding, unsubscribe);
        border = context.root.createFloat(path + "/gate/range", 1f, req.device.gateRange);
        tx.onChanged(border, unsubscribe);
        // Default 3 is the same index that itemParsed stores for a token whose fourth character is
        // 'E'.
        shading = context.root.createChoice(path + "/gate/mode", 3, req.device.gateMode);
        tx.onChanged(shading, unsubscribe);

        createFilter(path + "/gate", req);
        this.renderer = renderer.mainBus;
        if(unsubscribe) tx.onAdded(controller);
    }

    @Override
    public String[] columnNames() {
        return new String[] {"Gate", "Duck"};
    }

    protected void createFilter(String path, Request req) {
        // Always requests the header, which index 8 of itemParsed relies on because it writes
        // listing.header without a null check.
        listing = new KeyFilter(path, req, true);
    }

    @Override
    public void itemParsed(int index, String s) {
        final Device p = context.levelSource;
        switch(index) {
            case 1:
                heading.setValue(ConfigNodeParser.isNoteName(s), null);
                break;
            case 2:
                // The mode is read from the fourth character only: '2', '3', '4', 'E' and 'K' give
                // 0 to 4, any other character leaves shading unchanged, and a token shorter than
                // four characters throws.
                switch(s.charAt(3)) {
                    case '2':
                        shading.setValue(0, null);
                        break;
                    case '3':
                        shading.setValue(1, null);
                        break;
                    case '4':
                        shading.setValue(2, null);
                        break;
                    case 'E':
                        shading.setValue(3, null);
                        break;
                    case 'K':
                        shading.setValue(4, null);
                        break;
                }
                break;
            case 3:
                padding.setValue(p.gateThreshold.normalize(Float.parseFloat(s)), null);
                break;
            case 4:
                border.setValue(p.gateRange.normalize(Float.parseFloat(s)), null);
                break;
            case 5:
                footer.setValue(p.attack.normalize(Float.parseFloat(s)), null);
                break;
            case 6:
                width.setValue(p.hold.normalize(Float.parseFloat(s)), null);
                break;
            case 7:
                height.setValue(p.release.normalize(Float.parseFloat(s)), null);
                break;
            case 8:
                // The key source token must be an integer; unlike DynamicsProcessor, "self" is not
                // accepted here.
                listing.header.setValue(Integer.parseInt(s), null);
                break;
        }
    }
}
