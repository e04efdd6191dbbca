/*
 * One send of a channel strip, which owns a level value and an on value and updates them from
 * numbered items parsed out of device text. The boolean constructor builds values under tag, and
 * with isStereo set it also creates pan and type values. The Segment constructor builds a send
 * without them and then takes the pan and type Value references of an earlier send, so both sends
 * read and write the same objects. isUnbounded reads the type value that itemParsed sets.
 */
package lorviDex.channel5;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.mixer.MixerBase;
import lorviDex.track2.Segment;

public final class SendStrip extends Segment implements ItemParseListener {
    private final MixerBase host;

    public SendStrip(String tag, lorviDex.params.Request request, int index, Segment source) {
        // Runs the boolean constructor with false, so pitch and gain stay null until the two
        // assignments below copy the partner's references.
        this(tag, request, index, false);
        pitch = source.pitch;
        gain = source.gain;
    }

    public SendStrip(String tag, lorviDex.params.Request request, int index, boolean isStereo) {
        super(index);
        host = request.project;
        ConfigNodeParser specs = new ConfigNodeParser(tag, this);
        boolean live = request.reverse;
        var gate = request.mode;
        // The level starts at 0 within the device range and the on flag starts at true.
        start = request.project.root.createValue(tag + "/level", 0f, request.device.range);
        gate.onChanged(start, live);
        end = request.project.root.createValue(tag + "/on", true);
        gate.onChanged(end, live);
        if (isStereo) {
            pitch = request.project.root.createValue(tag + "/pan", 0.5f, request.device.panRange);
            gate.onChanged(pitch, live);
            gain = request.project.root.createValue(tag + "/type", 0);
            gate.onChanged(gain, live);
        }
        // For the Segment constructor, the parser is registered here, before pitch and gain are
        // filled in after this constructor returns.
        if (live) gate.onAdded(specs);
    }

    @Override
    public boolean isUnbounded() {
        // True only when the type value holds 5, which itemParsed stores for "GRP"; a send with no
        // type value gives false.
        return gain != null && (int) gain.getValue() == 5;
    }

    @Override
    public void itemParsed(int code, String tag) {
        var Device = host.levelSource;
        // Code 1 sets the on flag, 2 the level via parseLevel and the level range, 3 the pan via
        // Float.parseFloat and the pan range, and 4 the send type; other codes are ignored.
        switch (code) {
            case 1:
                end.setValue(ConfigNodeParser.isNoteName(tag), null);
                break;
            case 2:
                float amount = ConfigNodeParser.parseLevel(tag);
                amount = Device.range.toGain(amount);
                start.setValue(amount, null);
                break;
            case 3:
                float position = Float.parseFloat(tag);
                position = Device.panRange.toGain(position);
                pitch.setValue(position, null);
                break;
            case 4:
                // Type codes are "<-EQ" 1, "EQ->" 2, "PRE" 3, "POST" 4 and "GRP" 5; "IN/LC" and
                // any unknown tag leave 0.
                int routing = 0;
                switch (tag) {
                    case "<-EQ":
                        routing = 1;
                        break;
                    case "EQ->":
                        routing = 2;
                        break;
                    case "PRE":
                        routing = 3;
                        break;
                    case "POST":
                        routing = 4;
                        break;
                    case "GRP":
                        routing = 5;
                        break;
                    case "IN/LC":
                        break;
                }
                gain.setValue(routing, null);
                break;
        }
    }

    @Override
    public int getKind() {
        return 0;
    }
}
