/*
 * Decodes sections of a mixer data stream and pushes each value into the owning mixer's model
 * through setValue with a null second argument. Every method reads sequentially from the shared
 * buffer field: parseRecords replaces it with a new buffer over its byte array, and the other
 * methods read from whatever buffer is current, so the caller must invoke them in the order the
 * data lies. Most apply methods read their whole block before checking whether the target object
 * exists, which keeps the position aligned for channels that lack that object. applyTrack chains
 * the per-section helpers for one track and also hands out channel pairs through the private
 * offset counter.
 */
package lorviDex.display;

import lorviDex.band.BandGroup;
import lorviDex.band.BandSpec;
import lorviDex.buffer.LittleEndianBuffer;
import lorviDex.mixers.BaseMixer;
import lorviDex.voice.ChannelState;
import lorviDex.mixer4.ChannelStrip;
import lorviDex.mixer4.Compressor;
import lorviDex.mixer4.LowCut;
import lorviDex.mixer4.NoiseGate;
import lorviDex.effects.EffectBase;
import lorviDex.settings6.ConsoleSettings;
import lorviDex.routing5.OutputRouting;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.model.Bounds;
import lorviDex.track.Track;
import lorviDex.track2.Segment;
import lorviDex.text.StringUtils;

public final class Parser {

    /**
     * Mixer whose channels, services, pairs and effect slots receive the decoded values; it is
     * looked up afresh on each call.
     */
    public final BaseMixer owner;
    public LittleEndianBuffer buffer;
    public byte typeCode;
    public byte subCode;
    public int length;

    /**
     * Index of the next channel pair that applyTrack fills; it starts at 0, is only ever
     * incremented, and once it reaches channelPairs.length later tracks leave the pairs untouched.
     */
    private int offset;

    {
        offset = 0;
    }

    public Parser(BaseMixer mixer) {
        owner = mixer;
    }

    /**
     * Reads two shorts, one boolean per send, padding up to 16 send positions, then two booleans.
     * With 12 sends, 12 booleans are read and 4 bytes skipped. When the ConsoleSettings service is
     * absent, nothing is read and the buffer position does not move.
     */
    public final void applyGlobals() {
        ConsoleSettings settings = (ConsoleSettings) owner.mixerSetup.getService(ConsoleSettings.class);

        if (settings == null) {
            return;
        }

        settings.compRatio.setValue(Float.valueOf(buffer.readShort()), null);
        settings.reverbLevel.setValue(Float.valueOf(buffer.readShort()), null);

        int padding = 16 - settings.sends.length;

        for (int i = 0; i < settings.sends.length; i++) {
            settings.sends[i].setValue(Boolean.valueOf(buffer.readBoolean()), null);
        }

        buffer.skip(padding);
        settings.eqHigh.setValue(Boolean.valueOf(buffer.readBoolean()), null);
        settings.compThreshold.setValue(Boolean.valueOf(buffer.readBoolean()), null);
    }

    /**
     * Linear search over owner.channels for the first track whose layer level equals index;
     * returns null when none matches.
     */
    public final Track trackAt(int index) {
        for (Track controller : owner.channels) {
            if (controller.layer.level == index) {
                return controller;
            }
        }

        return null;
    }

    /**
     * Creates the buffer over buff, then reads one Control per channel in owner.channels order and
     * applies it to that channel's segment at a single shared index.
     */
    public final void parseRecords(int length, byte[] buff) {
        buffer = new LittleEndianBuffer(buff);
        // Removes 39 (3 + 32 + 4) from length: a length of 50 gives segment index 11 for the
        // channels.
        int records = length - 3 - 32 - 4;
        Control slice;

        for (Track controller : owner.channels) {
            slice = new Control(buffer);

            // records 16..19 are remapped past the mix strips
            if (controller.meter.reader.locked && records >= 16 && records < 20) {
                records -= 16;
                records += ((StripSetBase) owner.channelTypes).mixes.count + ((StripSetBase) owner.channelTypes).mixStrip.count;
            }

            // Ends the whole loop, not only this channel, once the index is past this channel's
            // segments; the Control just read is then dropped.
            if (records >= controller.meter.segments.length) {
                break;
            }

            applySegment(controller.meter.segments[records], slice);
        }
    }

    /**
     * Copies x to start and flag to end; enabled becomes 1 or 0 in gain and y goes to pitch, each
     * only when that optional value is non-null.
     */
    public static void applySegment(Segment segment, Control slice) {
        segment.start.setValue(Float.valueOf(slice.x), null);
        segment.end.setValue(Boolean.valueOf(slice.flag), null);

        if (segment.gain != null) {
            segment.gain.setValue(Integer.valueOf(slice.enabled ? 1 : 0), null);
        }

        if (segment.pitch != null) {
            segment.pitch.setValue(Float.valueOf(slice.y), null);
        }
    }

    /**
     * Applies count tracks from owner.channels[offset] onward, then skips the bytes of the
     * remaining length - count tracks. For example offset 8, count 4, length 6 applies channels 8
     * to 11 and skips 2 × 192 = 384 bytes. The offset parameter shadows the field of that name and
     * is only the start index here.
     */
    public final void applyRange(int offset, int count, int length) {
        length -= count;

        for (int i = 0; i < count; i++) {
            applyTrack(owner.channels[i + offset]);
        }

        // tracks beyond count are skipped, 192 bytes each
        if (length > 0) {
            buffer.skip(length * 192);
        }
    }

    /**
     * Reads one track block in fixed order: band group, compressor, noise gate and curve helpers
     * first, then the fader, strip, playback and meter fields decoded here. channel.node must be a
     * non-null ChannelStrip, because its input label is set without a check.
     */
    public final void applyTrack(Track channel) {
        applyBandGroup(channel);
        applyCompressor(channel);
        applyNoiseGate(channel);
        applyCurve(channel);

        LowCut fader = (LowCut) channel.effect;
        ChannelStrip preferences = (ChannelStrip) channel.node;

        float gain = buffer.readShort();
        boolean gainEnabled = buffer.readBoolean();
        buffer.readByte();
        // Bounds data lies between the gain fields and the level fields, so this call cannot move.
        applyBounds(channel);

        float levelRaw = buffer.readShort();
        float positionRaw = buffer.readShort();
        float curveRaw = buffer.readShort();

        boolean solo = buffer.readBoolean();
        boolean displayEnabled = buffer.readBoolean();
        boolean mute = buffer.readBoolean();
        boolean peak = buffer.readBoolean();
        boolean inactiveRaw = buffer.readBoolean();
        buffer.readBoolean();
        buffer.readByte();

        boolean muted = buffer.readBoolean();
        int waveIndex = buffer.readShort();

        buffer.readShort();

        boolean playing = buffer.readBoolean();

        buffer.skip(3);

        // Combines the next two bytes low first: 0x34 then 0x12 give 0x1234, which is 4660.
        int playbackProgress = buffer.readByte();
        playbackProgress &= 0xFF;
        playbackProgress |= buffer.readByte() << 8;

        // The playback slot is chosen by the track's layer level; when there is none, playing and
        // progress are read but dropped.
        ChannelState control = owner.channelModel.slotAt(channel.layer.level);

        if (control != null) {
            control.playing.setValue(Boolean.valueOf(playing), null);
            control.level.setValue(Integer.valueOf(playbackProgress), null);
        }

        buffer.skip(2);

        float levelCorrected = buffer.readShort();
        boolean activeCorrected = buffer.readBoolean();
        boolean cssCorrected = buffer.readBoolean();

        byte[] labelBytes = buffer.readBytes(6);
        preferences.input.setValue(StringUtils.nullTerminatedString(labelBytes), null);

        buffer.setPosition(buffer.getPosition() + 4);

        int waveConst = buffer.readShort();

        // Consumes five shorts and five bytes between the wave constant and the extra state byte.
        skipPadding();

        byte extraStateC = buffer.readByte();

        buffer.skip(8);

        if (channel.wave != null) {
            channel.wave.switchLabel.setValue(Integer.valueOf(waveConst), null);
            channel.wave.switchValue.setValue(Integer.valueOf(waveIndex), null);
        }

        // positionRaw feeds both the display's first value here and fader.peak further down.
        if (preferences.display != null) {
            preferences.display.getFirst().setValue(Float.valueOf(positionRaw), null);
            preferences.display.getSecond().setValue(Boolean.valueOf(displayEnabled), null);
        }

        if (preferences.meter != null) {
            preferences.active.setValue(Integer.valueOf(extraStateC), null);
            preferences.meter.getFirst().setValue(Float.valueOf(levelCorrected), null);

            // Pairs are handed out in call order across tracks, not by channel index, and only to
            // tracks whose strip has a meter.
            if (offset < owner.channelPairs.length) {
                ChannelPair pair = owner.channelPairs[offset++];
                pair.getFirst().setValue(Float.valueOf(levelCorrected), null);
                pair.getSecond().setValue(Boolean.valueOf(activeCorrected), null);
                pair.getOptional().setValue(Boolean.valueOf(cssCorrected), null);
            }

            preferences.mute.setValue(Boolean.valueOf(muted), null);
        }

        if (fader != null) {
            fader.start.setValue(Float.valueOf(gain), null);

            fader.header.setValue(Boolean.valueOf(gainEnabled), null);

            // The curve value reaches fader.sub only when the strip also has a solo value.
            if (preferences.solo != null) {
                preferences.solo.setValue(Boolean.valueOf(solo), null);
                fader.sub.setValue(Float.valueOf(curveRaw), null);
            }

            fader.main.setValue(Boolean.valueOf(mute), null);

            if (fader.peak != null) {
                fader.peak.setValue(Float.valueOf(positionRaw), null);
            }
        }

        if (channel.meter.third != null) {
            channel.meter.third.setValue(Boolean.valueOf(peak), null);
        }

        channel.meter.first.setValue(Float.valueOf(levelRaw), null);
        // Stored inverted: an inactive flag of true becomes false here.
        channel.meter.second.setValue(Boolean.valueOf(!inactiveRaw), null);
    }

    /**
     * Reads one effect slot record: an ignored byte, the mode byte, a 20-byte preset name, 24
     * shorts into probes, two smoothing bytes and 2 skipped bytes. Unlike the track helpers it has
     * no null check, so owner.automation.slots[index] must be an EffectBase with at least 24
     * probes.
     */
    public final void applyBand(int index) {
        EffectBase effect = (EffectBase) owner.automation.slots[index];
        buffer.readByte();

        byte mode = buffer.readByte();
        byte[] presetBytes = buffer.readBytes(20);
        String preset = StringUtils.nullTerminatedString(presetBytes);

        for (int i = 0; i < 24; i++) {
            effect.probes[i].setValue(Float.valueOf(buffer.readShort()), null);
        }

        byte smoothA = buffer.readByte();
        byte smoothB = buffer.readByte();

        buffer.skip(2);

        effect.presetName = preset;
        effect.controller.setValue(Integer.valueOf(mode), null);
        effect.smoothA.setValue(Integer.valueOf(smoothA), null);
        effect.smoothB.setValue(Integer.valueOf(smoothB), null);

    }

    /**
     * Stores two bytes as values 0 to 255 (secondary first, then primary), skips 43 bytes, then
     * reads one masked byte per channel value. Nothing is read when the OutputRouting service is
     * absent.
     */
    public final void applyStatus() {
        OutputRouting routing = (OutputRouting) owner.mixerSetup.getService(OutputRouting.class);

        if (routing == null) {
            return;
        }

        routing.secondary.setValue(Integer.valueOf(buffer.readByte() & 0xFF), null);
        routing.primary.setValue(Integer.valueOf(buffer.readByte() & 0xFF), null);

        buffer.skip(43);

        for (int i = 0; i < routing.channelValues.length; i++) {
            routing.channelValues[i].setValue(Integer.valueOf(buffer.readByte() & 0xFF), null);
        }
    }

    /**
     * Consumes four Vector3 triples and four bytes before checking track.sample, so tracks without
     * a band group still advance the buffer. Each triple maps x, y and z to upper, lower and
     * center; bandA goes to the first spec and bandB to the fourth, so specs needs at least four
     * entries.
     */
    public final void applyBandGroup(Track track) {
        Vector3[] eqSpecs = new Vector3[4];

        for (int i = 0; i < eqSpecs.length; i++) {
            eqSpecs[i] = new Vector3(buffer);
        }

        byte bandA = buffer.readByte();
        byte bandB = buffer.readByte();
        boolean reverse = buffer.readBoolean();
        buffer.readByte();

        BandGroup sampler = track.sample;

        if (sampler == null) {
            return;
        }

        for (int i = 0; i < eqSpecs.length; i++) {
            BandSpec band = sampler.specs[i];
            Vector3 eq = eqSpecs[i];

            band.upper.setValue(Float.valueOf(eq.x), null);
            band.lower.setValue(Float.valueOf(eq.y), null);
            band.center.setValue(Float.valueOf(eq.z), null);
        }

        sampler.specs[0].extra.setValue(Integer.valueOf(bandA), null);
        sampler.specs[3].extra.setValue(Integer.valueOf(bandB), null);
        sampler.owner.setValue(Boolean.valueOf(reverse), null);
    }

    /**
     * Reads nothing when OutputRouting is absent. Otherwise it skips 2461 bytes, reads the aux
     * values, four DCA strips, skipped blocks, four effect labels and a status byte, in that
     * order. The ConsoleSettings service must exist, because its result is used without a check at
     * the end.
     */
    public final void applyRecord() {
        OutputRouting routing = (OutputRouting) owner.mixerSetup.getService(OutputRouting.class);

        if (routing == null) {
            return;
        }

        buffer.skip(2461);

        buffer.readByte();
        buffer.readShort();

        for (int i = 0; i < routing.auxValues.length; i++) {
            routing.auxValues[i].setValue(Integer.valueOf(buffer.readByte() & 0xFF), null);

        }

        buffer.skip(40);

        float level;
        boolean active;

        buffer.skip(4);

        for (int i = 0; i < 4; i++) {
            // The four DCA strips are the channels at dcas.offset through dcas.offset + 3.
            Track controller = owner.channels[((StripSetBase) owner.channelTypes).dcas.offset + i];

            level = buffer.readShort();

            // The stored flag is the inverse of the byte read, as with the track meters.
            active = !buffer.readBoolean();

            controller.meter.first.setValue(Float.valueOf(level), null);
            controller.meter.second.setValue(Boolean.valueOf(active), null);

            buffer.readByte();

            byte[] labelBytes = buffer.readBytes(6);
            String label = StringUtils.nullTerminatedString(labelBytes);
            controller.node.input.setValue(label, null);
            buffer.skip(4);
        }

        buffer.skip(24 * 7);

        for (int i = 0; i < 4; i++) {
            byte[] labelBytes = buffer.readBytes(6);
            String label = StringUtils.nullTerminatedString(labelBytes);
            // Labels go to owner.effects[0] through [3], so at least four effects must exist.
            owner.effects[i].second.setValue(label, null);
            buffer.skip(3);
        }

        buffer.skip(36);

        // Tests mask 2: a byte of 0x02 or 0x03 gives true, and 0x01 gives false.
        boolean reverbState = (buffer.readByte() & 2) != 0;
        ((ConsoleSettings) owner.mixerSetup.getService(ConsoleSettings.class)).reverbTime.setValue(Boolean.valueOf(reverbState), null);
    }

    /**
     * Reads six shorts, a mode byte and an enable flag before checking channel.pan. A non-zero
     * bypass short becomes true.
     */
    public final void applyCompressor(Track channel) {
        float threshold = buffer.readShort();
        float ratio = buffer.readShort();
        int bypass = buffer.readShort();
        int makeup = buffer.readShort();
        float attack = buffer.readShort();
        float release = buffer.readShort();
        byte mode = buffer.readByte();
        boolean enabled = buffer.readBoolean();

        Compressor comp = (Compressor) channel.pan;

        if (comp == null) {
            return;
        }

        comp.minValue.setValue(Float.valueOf(threshold), null);
        comp.source.setValue(Float.valueOf(ratio), null);
        comp.control.setValue(Boolean.valueOf(bypass != 0), null);
        comp.maxValue.setValue(Integer.valueOf(makeup), null);
        comp.title.setValue(Float.valueOf(attack), null);
        comp.unit.setValue(Float.valueOf(release), null);
        comp.scale.setValue(Integer.valueOf(mode), null);
        comp.target.setValue(Boolean.valueOf(enabled), null);
    }

    public final void applySection(int size) {
        // Moves past the section marker: the size byte followed by three fixed filler bytes.
        buffer.matchesMagic((byte) size, (byte) -0x5B, (byte) -0x5B, (byte) -0x5B);
    }

    /**
     * Reads 28 shorts, skips 6 bytes, then reads an enable flag and one ignored byte before
     * checking channel.output. output.items needs at least 28 entries.
     */
    public final void applyCurve(Track channel) {
        int i;
        float[] values = new float[28];

        for (i = 0; i < 28; i++) {
            values[i] = buffer.readShort();
        }

        buffer.skip(6);

        boolean enabled = buffer.readBoolean();
        buffer.readByte();

        if (channel.output == null) {
            return;
        }

        channel.output.summary.setValue(Boolean.valueOf(enabled), null);

        for (i = 0; i < 28; i++) {
            channel.output.items[i].setValue(Float.valueOf(values[i]), null);
        }
    }

    /**
     * Reads five shorts, an enable flag and one ignored byte, then applies them only when
     * channel.gain is present.
     */
    public final void applyNoiseGate(Track channel) {
        float threshold = buffer.readShort();
        float attack = buffer.readShort();
        float hold = buffer.readShort();
        float release = buffer.readShort();
        float decay = buffer.readShort();
        boolean enabled = buffer.readBoolean();
        buffer.readByte();

        NoiseGate gate = (NoiseGate) channel.gain;

        if (gate == null) {
            return;
        }

        gate.padding.setValue(Float.valueOf(threshold), null);
        gate.footer.setValue(Float.valueOf(attack), null);
        gate.width.setValue(Float.valueOf(hold), null);
        gate.height.setValue(Float.valueOf(release), null);
        gate.border.setValue(Float.valueOf(decay), null);
        gate.heading.setValue(Boolean.valueOf(enabled), null);
    }

    /**
     * Consumes a short, a boolean and one byte whether or not the track has a filter.
     */
    private void applyBounds(Track channel) {
        float cutoff = buffer.readShort();
        boolean enabled = buffer.readBoolean();
        buffer.readByte();

        Bounds filter = channel.filter;

        if (filter == null) {
            return;
        }

        filter.upper.setValue(Float.valueOf(cutoff), null);
        filter.lower.setValue(Boolean.valueOf(enabled), null);
    }

    /**
     * Discards five shorts and then five bytes.
     */
    private void skipPadding() {
        buffer.readShort();
        buffer.readShort();
        buffer.readShort();
        buffer.readShort();
        buffer.readShort();
        buffer.readByte();
        buffer.readByte();
        buffer.readByte();
        buffer.readByte();
        buffer.readByte();
    }
}
