/*
 * Builds the observable parameters of one mixer channel and keeps them in step with numbered text
 * items parsed from the device. The constructor creates the fader and on values, then a row of
 * sends, and finally, when the request is live, registers a ConfigNodeParser that calls itemParsed
 * back. Pan, stereo and mono values exist only if the matching init method is called after
 * construction, and itemParsed writes into those fields. Subclasses decide only which tap points
 * tracksAt reports.
 */
package lorviDex.channel5;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.mixer.MixerBase;
import lorviDex.options.Options;
import lorviDex.track2.TrackBase;
import lorviDex.text.TimeFormat;

public abstract class ChannelStrip extends TrackBase implements ItemParseListener {
    private final MixerBase host;

    public ChannelStrip(String mode, String key, lorviDex.params.Request request, Options options) {
        // The parser is created here but handed to the mode's onAdded only at the end of the
        // constructor, after every value it writes to has been created.
        ConfigNodeParser specs = new ConfigNodeParser(mode + key, this);
        host = request.project;
        reader = options;
        var gate = request.mode;
        boolean live = request.reverse;
        // Paths are mode + key plus a suffix, so mode "a" and key "b" give "ab/fader". The fader
        // starts at 0 within the device range and is registered with the mode before the next
        // value is created.
        first = request.project.root.createValue(mode + key + "/fader", 0f, request.device.range);
        gate.onChanged(first, live);
        second = request.project.root.createValue(mode + key + "/on", true);
        gate.onChanged(second, live);
        // Send count and first device index come from the mix types when selected is set and from
        // the matrix types when locked is set. Locked is checked second, so it wins when both are
        // set; when neither is set there are no sends.
        int amount = 0;
        int narrow = 0;
        if (options.selected) {
            amount = host.channelTypes.mixes.count;
            narrow = host.channelTypes.mixes.offset;
        }
        if (options.locked) {
            amount = host.channelTypes.matrices.count;
            narrow = host.channelTypes.matrices.offset;
        }
        segments = new SendStrip[amount];
        if (amount > 0) {
            // Send paths use mode alone, not mode + key, followed by the number that
            // TimeFormat.twoDigits builds from i + 1.
            String prefix = mode + "/mix/";
            for (int i = 0; i < amount; i++) {
                String key1 = prefix + TimeFormat.twoDigits(i + 1);
                // even sends own pan and type, odd sends share them with the previous one
                if (i % 2 == 0) {
                    // With four sends, sends 0 and 2 create pan and type values, and sends 1 and 3
                    // reuse those of sends 0 and 2. Device indexes run from narrow to narrow + 3.
                    segments[i] = new SendStrip(key1, request, narrow + i, true);
                } else segments[i] = new SendStrip(key1, request, narrow + i, segments[i - 1]);
            }
        }
        if (live) gate.onAdded(specs);
    }

    /**
     * Creates the pan value at key + segment + "/pan", starting at 0.5 within the pan range.
     * itemParsed code 4, and code 3 when there is no stereo value, write to this field, so call
     * this before such items are parsed.
     */
    public final void initPan(String key, String segment, lorviDex.params.Request request) {
        fourth = request.project.root.createValue(key + segment + "/pan", 0.5f, request.device.panRange);
        request.mode.onChanged(fourth, request.reverse);
    }

    public final void initStereo(String root, String axis, lorviDex.params.Request request) {
        third = request.project.root.createValue(root + axis + "/st", true);
        request.mode.onChanged(third, request.reverse);
    }

    /**
     * Creates the mono flag, starting false, and the mono level, starting at 0; itemParsed codes 5
     * and 6 write to these two fields.
     */
    public final void initMono(String root, String axis, lorviDex.params.Request request) {
        fifth = request.project.root.createValue(root + axis + "/mono", false);
        request.mode.onChanged(fifth, request.reverse);
        sixth = request.project.root.createValue(root + axis + "/mlevel", 0f, request.device.range);
        request.mode.onChanged(sixth, request.reverse);
    }

    @Override
    public void itemParsed(int code, String tag) {
        // Codes map to fields: 1 on flag, 2 fader, 3 stereo flag, 4 pan, 5 mono flag, 6 mono
        // level; other codes are ignored. Levels are read with parseLevel and pan with
        // Float.parseFloat, and both are converted through the level source's ranges before being
        // stored.
        var Device = host.levelSource;
        switch (code) {
            case 1:
                second.setValue(ConfigNodeParser.isNoteName(tag), null);
                break;
            case 2:
                float mix = ConfigNodeParser.parseLevel(tag);
                mix = Device.range.toGain(mix);
                first.setValue(mix, null);
                break;
            case 3:
                // without a stereo flag the item belongs to the pan
                if (third == null) {
                    // Re-dispatching as code 4 reuses the pan branch, so the tag is then read as a
                    // number.
                    itemParsed(code + 1, tag);
                } else third.setValue(ConfigNodeParser.isNoteName(tag), null);
                break;
            case 4:
                float shift = Float.parseFloat(tag);
                shift = Device.panRange.toGain(shift);
                fourth.setValue(shift, null);
                break;
            case 5:
                fifth.setValue(ConfigNodeParser.isNoteName(tag), null);
                break;
            case 6:
                float loud = ConfigNodeParser.parseLevel(tag);
                loud = Device.range.toGain(loud);
                sixth.setValue(loud, null);
                break;
        }
    }
}
