/*
 * Applies incoming console state to the mixer's channel model: single bits come from reader, and
 * fixed-point shorts come from writer. The constructor caches the strip set, the USB and console
 * services, four type bytes from the protocol, and channel index ranges. syncToggles sets channel
 * signal flags from one bit per channel. syncState and syncStateAlt walk fixed layouts of shorts,
 * decoding selected ones into a track's bus, pan and gain values and discarding the rest.
 */
package lorviDex.sync2;

import lorviDex.buffer.FixedPoint;
import lorviDex.buffer.LittleEndianBuffer;
import lorviDex.channels.AbstractLayer;
import lorviDex.mixers.BaseMixer;
import lorviDex.usb2.UsbPlayback;
import lorviDex.usb2.UsbPlayer;
import lorviDex.usb2.UsbRecorder;
import lorviDex.settings6.ConsoleSettings;
import lorviDex.message.MessageFactory;
import lorviDex.mixer.MixerBase;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.observable.FloatValue;
import lorviDex.observable.Value;
import lorviDex.text.BitReader;
import lorviDex.track.Track;

public final class SettingsSync {

	public final LittleEndianBuffer writer;
	public final BitReader reader;
	public final MixerBase mixer;
	public final AbstractLayer layer;
	public final StripSetBase strips;
	public final UsbPlayback playback;
	public final UsbRecorder recorder;
	public final UsbPlayer player;
	public final ConsoleSettings settings;
	/**
	 * Number of input strips beyond the first 24. It is assigned only when there are more than 24
	 * inputs and otherwise stays 0.
	 */
	public int overflowChannels;
	public int counter;
	public final byte typeA;
	public final byte typeB;
	public final byte typeC;
	public final byte typeD;
	public final int auxStart;
	public final int auxEnd;
	public final int mixStart;
	public final int mixEnd;
	public final int groupStart;
	public final int groupEnd;
	public final int matrixStart;
	public final int matrixEnd;
	public final int fxReturnStart;
	public final int fxReturnCount;
	public final int fxSendStart;
	public final int fxSendCount;
	public final int visibleChannels;

	public SettingsSync(MessageFactory protocol, BaseMixer parent) {
		writer = new LittleEndianBuffer(null);
		reader = new BitReader();
		counter = 0;

		typeA = protocol.lookupType(0);
		typeB = protocol.lookupType(1);
		typeC = protocol.lookupType(2);
		typeD = protocol.lookupType(3);

		mixer = parent;
		layer = parent.automation;
		strips = (StripSetBase) parent.channelTypes;
		playback = (UsbPlayback) parent.mixerSetup.getService(UsbPlayback.class);
		recorder = (UsbRecorder) parent.mixerSetup.getService(UsbRecorder.class);
		player = (UsbPlayer) parent.mixerSetup.getService(UsbPlayer.class);
		settings = (ConsoleSettings) parent.mixerSetup.getService(ConsoleSettings.class);

		// Caps visible inputs at 24: 32 inputs give 24 visible and 8 overflow, while 16 inputs
		// give 16 and 0.
		visibleChannels = Math.min(strips.inputs.count, 24);

		if (strips.inputs.count > 24) {
			overflowChannels = strips.inputs.count - 24;
		}

		auxStart = strips.auxes.offset;
		// Each end value is offset plus count, so it is one past the last channel of its range.
		auxEnd = auxStart + strips.auxes.count;

		mixStart = strips.mixes.offset;
		// mixEnd adds both counts: offset 10 with 6 mixes and 2 mix strips gives 18.
		mixEnd = mixStart + strips.mixes.count + strips.mixStrip.count;

		groupStart = strips.groupStrip.offset;
		groupEnd = groupStart + strips.groupStrip.count;

		matrixStart = strips.matrixStrip.offset;
		matrixEnd = matrixStart + strips.matrixStrip.count;

		fxReturnStart = strips.fxReturns.offset;
		fxReturnCount = strips.fxReturns.count;

		fxSendStart = strips.fxSends.offset;
		fxSendCount = strips.fxSends.count;
	}

	// reads one bit per channel; only the first max channels are updated
	public final void syncToggles(int start, int count, int max) {
		// A bit is read for every one of the count channels, even past max, so the reader stays in
		// step. With count 8 and max 5, eight bits are read and only channels start to start + 4
		// are updated.
		for (int i = 0; i < count; i++) {
			boolean enabled = reader.readBit();

			if (i < max) {
				Value toggle = mixer.channels[i + start].signal;

				// setValue is called only when the bit differs from the current value; the stored
				// value must be a non-null Boolean.
				if (((Boolean) toggle.getValue()).booleanValue() != enabled) {
					toggle.setValue(Boolean.valueOf(enabled), null);
				}
			}
		}
	}

	/**
	 * Skips 2 bytes, decodes mainBus, discards three shorts, decodes auxBus, skips 2, decodes pan
	 * renderer and cache, then skips 2 more.
	 */
	public final void syncState(Track track) {
		writer.skip(2);

		syncByte(track.mainBus);

		writer.readShort();
		writer.readShort();
		writer.readShort();

		syncByte(track.auxBus);

		writer.skip(2);

		syncByte(track.pan.renderer);
		syncByte(track.pan.cache);

		writer.skip(2);

		// A further block with monitorBus and monitorTap is consumed only when the track's layer
		// is enabled.
		if (track.layer.enabled) {
			writer.skip(2);

			syncByte(track.monitorBus);

			writer.skip(6);

			syncByte(track.monitorTap);
			writer.skip(8);
		}
	}

	/**
	 * Reads ten shorts in a row with no leading skip, decoding five of them. Unlike syncState, it
	 * also sets gain.cache.
	 */
	public final void syncStateAlt(Track track) {
		syncByte(track.mainBus);

		writer.readShort();
		writer.readShort();

		syncByte(track.auxBus);

		writer.readShort();

		syncByte(track.pan.renderer);

		writer.readShort();

		syncByte(track.gain.cache);
		syncByte(track.pan.cache);

		writer.readShort();
	}

	// reads a fixed-point short and stores its decoded value
	public final void syncByte(FloatValue value) {
		value.setValue(FixedPoint.decode(writer.readShort()));
	}
}
