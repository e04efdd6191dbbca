package lorviDex.channel5;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.mixer.MixerBase;
import lorviDex.options.Options;
import lorviDex.track2.TrackBase;
import lorviDex.text.TimeFormat;

/**
 * Channel strip whose values live under mode + key paths; parsed config items reach it through
 * itemParsed.
 */
public abstract class ChannelStrip extends TrackBase implements ItemParseListener {
    private final MixerBase host;

    public ChannelStrip(String mode, String key, lorviDex.params.Request request, Options options) {
        ConfigNodeParser specs = new ConfigNodeParser(mode + key, this);
        host = request.project;
        settings = options;
        var gate = request.mode;
        boolean live = request.reverse;
        fader = request.project.root.createValue(mode + key + "/fader", 0f, request.device.range);
        gate.onChanged(fader, live);
        on = request.project.root.createValue(mode + key + "/on", true);
        gate.onChanged(on, live);
        int amount = 0;
        int narrow = 0;
        // If both options are set, locked wins because it is checked second; with neither set
        // there are no sends.
        if (options.selected) {
            amount = host.channelTypes.bus.count;
            narrow = host.channelTypes.bus.start;
        }
        if (options.locked) {
            amount = host.channelTypes.input.count;
            narrow = host.channelTypes.input.start;
        }
        // Always allocated, so sends is never null, only empty when amount is 0.
        sends = new SendStrip[amount];
        if (amount > 0) {
            String prefix = mode + "/mix/";
            for (int i = 0; i < amount; i++) {
                // Keys count from one while send indexes count from narrow, e.g. narrow 8, i 0
                // gives key suffix for 1 and index 8.
                String key1 = prefix + TimeFormat.twoDigits(i + 1);
                // even sends own pan and type, odd sends share them with the previous one
                if (i % 2 == 0) {
                    sends[i] = new SendStrip(key1, request, narrow + i, true);
                } else sends[i] = new SendStrip(key1, request, narrow + i, sends[i - 1]);
            }
        }
        // The parser is only registered for removal in live mode.
        if (live) gate.onRemoved(specs);
    }

    /**
     * Codes 4, 5 and 6 in itemParsed write pan, mono and monoLevel, so these init methods must run
     * before such items are parsed.
     */
    public final void initPan(String key, String segment, lorviDex.params.Request request) {
        pan = request.project.root.createValue(key + segment + "/pan", 0.5f, request.device.panRange);
        request.mode.onChanged(pan, request.reverse);
    }

    public final void initStereo(String root, String axis, lorviDex.params.Request request) {
        stereo = request.project.root.createValue(root + axis + "/st", true);
        request.mode.onChanged(stereo, request.reverse);
    }

    public final void initMono(String root, String axis, lorviDex.params.Request request) {
        mono = request.project.root.createValue(root + axis + "/mono", false);
        request.mode.onChanged(mono, request.reverse);
        monoLevel = request.project.root.createValue(root + axis + "/mlevel", 0f, request.device.range);
        request.mode.onChanged(monoLevel, request.reverse);
    }

    @Override
    public void itemParsed(int code, String tag) {
        var Device = host.levelSource;
        // Codes outside 1 to 6 are ignored.
        switch (code) {
            case 1:
                on.setValue(ConfigNodeParser.isNoteName(tag), null);
                break;
            case 2:
                float mix = ConfigNodeParser.parseLevel(tag);
                mix = Device.range.toValue(mix);
                fader.setValue(mix, null);
                break;
            case 3:
                // without a stereo flag the item belongs to the pan
                if (stereo == null) {
                    // Code 4 parses the tag as a float, so the item is read as a pan position.
                    itemParsed(code + 1, tag);
                } else stereo.setValue(ConfigNodeParser.isNoteName(tag), null);
                break;
            case 4:
                float shift = Float.parseFloat(tag);
                shift = Device.panRange.toValue(shift);
                pan.setValue(shift, null);
                break;
            case 5:
                mono.setValue(ConfigNodeParser.isNoteName(tag), null);
                break;
            case 6:
                float loud = ConfigNodeParser.parseLevel(tag);
                loud = Device.range.toValue(loud);
                monoLevel.setValue(loud, null);
                break;
        }
    }
}
