/*
 * Turns incoming meter blobs into peak values on the mixer's tracks, automation outputs, panner
 * array and bus meters. Each blob is keyed by the character at index 8 of its name, the digit
 * after "/meters/". The send methods queue requests that enable each meter stream, so setSendQueue
 * must be called before any of them. selectMeter records which track /meters/0 reports on. While a
 * track is selected, /meters/1 skips that track's values and /meters/6 is ignored, until
 * stopMeters clears the selection.
 */
package lorviDex.meters;

import lorviDex.automix.AutoMixGroup;
import lorviDex.codec.Codec;
import lorviDex.codec.Item;
import lorviDex.peak.ControlState;
import lorviDex.mixer.MixerBase;
import lorviDex.sendqueue.SendQueue;
import lorviDex.track.Track;

public final class MeterController implements ControlState {
	private SendQueue listener;
	/**
	 * -1 means no track is selected for /meters/0.
	 */
	private int selectedBus = -1;
	private final MixerBase mixer;
	private final AutoMixGroup[] busMeters;

	public MeterController(MixerBase mixer) {
		this.mixer = mixer;
		// Caches the AutoMixGroup of each of the first 16 channels for /meters/7 to write into.
		busMeters = new AutoMixGroup[16];
		for (int i = 0; i < 16; i++) {
			busMeters[i] = (AutoMixGroup)mixer.channels[i].store.lookup(AutoMixGroup.class);
		}
	}

	@Override
	public final void setSendQueue(SendQueue event) {
		listener = event;
	}

	@Override
	public final void handleItem(Item entry) {
		String address = entry.name;
		// Values sit at byte 5 and every second byte after it, so slot n is read from byte (n <<
		// 1) + 5.
		byte[] data = (byte[])entry.value;
		switch (address.charAt(8)) {
			case '0':
				if (selectedBus != -1) {
					Track track = mixer.channels[selectedBus];
					// Bytes 5, 7, 9, 11, 13 and 15 are fixed positions, so a track lacking an
					// optional meter still leaves its byte unread rather than shifting the others.
					track.mainBus.setValue(data[5]);
					if (track.monitorBus != null) {
						track.monitorBus.setValue(data[7]);
					}
					if (track.gain != null) {
						track.gain.cache.setValue(data[9]);
					}
					if (track.pan != null) {
						track.pan.cache.setValue(data[11]);
					}
					track.auxBus.setValue(data[13]);
					if (track.monitorTap != null) {
						track.monitorTap.setValue(data[15]);
					}
				}
				break;
			case '1':
				// Each track uses one slot, plus a second for tracks on an enabled layer. Example:
				// if track 0 is enabled and unselected, it reads slots 0 and 1 (bytes 5 and 7),
				// and track 1 starts at slot 2 (byte 9). A selected track still advances slot by
				// the same amount without writing.
				int slot = 0;
				for (int i = 0; i < 32; i++) {
					Track channel = mixer.channels[i];
					if (i == selectedBus) {
						// the selected bus is metered by /meters/0, skip its slots
						slot++;
						if (!channel.layer.enabled) {
							continue;
						}
					} else {
						channel.mainBus.setValue(data[(slot << 1) + 5]);
						if (channel.layer.enabled) {
							slot++;
							channel.monitorBus.setValue(data[(slot << 1) + 5]);
						}
					}
					slot++;
				}
				break;
			case '3':
				// Each of the 4 blocks spans 28 bytes. For the first block, outputs[0] is at byte
				// 5 and outputs[1] at byte 7. Ten levels follow in bytes 8 to 27, then outputs[2]
				// at byte 29 and outputs[3] at byte 31. The next block starts at byte 33.
				slot = 5;
				for (int i = 0; i < 4; i++) {
					int index = i << 2;
					mixer.automation.outputs[index].setValue(data[slot]);
					slot += 2;
					mixer.automation.outputs[index + 1].setValue(data[slot]);
					int end = slot + 1;
					float[] levels = (float[])mixer.automation.buffer.getValue();
					// The high byte is sign-extended and the low byte masked, so each level is
					// signed and lands at entries i*10 through i*10+9.
					for (int j = i * 10; j < (i * 10) + 10; j++) {
						// little-endian 16-bit value
						levels[j] = data[end + 1] << 8 | data[end] & 0xff;
						end += 2;
					}
					mixer.automation.buffer.setValue(levels, null);
					slot = end + 1;
					mixer.automation.outputs[index + 2].setValue(data[slot]);
					end = slot + 2;
					mixer.automation.outputs[index + 3].setValue(data[end]);
					slot = end + 2;
				}
				break;
			case '4':
				// The panner array is filled in place from 100 values, then its listeners are
				// notified once.
				float[] levels = (float[])mixer.panner.delayParam.getValue();
				for (int i = 0; i < 100; i++) {
					levels[i] = data[(i << 1) + 5];
				}
				mixer.panner.delayParam.notifyListeners(null);
				break;
			case '6':
				// Gain and pan summaries are dropped while a single track is selected.
				if (selectedBus != -1) {
					break;
				}
				for (int i = 0; i < 16; i++) {
					mixer.channels[i].gain.cache.setValue(data[(i << 1) + 5]);
				}
				// Pans follow the 16 gains: inputs at slots 16 to 31, channels 21 to 26 at slots
				// 32 to 37, and channel 31 at slot 38, which is byte 81.
				slot = 16;
				for (int i = 0; i < 16; i++) {
					mixer.channels[i].pan.cache.setValue(data[(slot << 1) + 5]);
					slot++;
				}
				for (int i = 21; i < 27; i++) {
					mixer.channels[i].pan.cache.setValue(data[(slot << 1) + 5]);
					slot++;
				}
				mixer.channels[31].pan.cache.setValue(data[(slot << 1) + 5]);
				break;
			case '7':
				for (int i = 0; i < 16; i++) {
					busMeters[i].holder.setValue(data[(i << 1) + 5]);
				}
				break;
			case '8':
				slot = 0;
				// Channels 32 to 35 read slots 0 to 3, which are bytes 5, 7, 9 and 11.
				for (int i = 32; i < 36; i++) {
					mixer.channels[i].mainBus.setValue(data[(slot << 1) + 5]);
					slot++;
				}
				break;
			case '9':
				mixer.groups[0].setValue(data[5]);
				mixer.groups[1].setValue(data[7]);
				// After the two group peaks, channel 16's main and monitor meters take bytes 9 and
				// 11.
				Track input = mixer.channels[16];
				input.mainBus.setValue(data[9]);
				input.monitorBus.setValue(data[11]);
				break;
		}
	}

	@Override
	public final void sendMetersEnable(boolean channels) {
		listener.enqueue(Codec.encodeStringPair("/meters", "/meters/1"));
		listener.enqueue(Codec.encodeStringPair("/meters", "/meters/8"));
		if (channels) {
			listener.enqueue(Codec.encodeStringPair("/meters", "/meters/6"));
		}
	}

	@Override
	public final void selectMeter(int type) {
		// Stored before the request is queued, so the /meters/0 and /meters/1 blobs decoded
		// afterwards use the new selection.
		selectedBus = type;
		listener.enqueue(Codec.encodeStringIntPair("/meters", "/meters/0", type));
	}

	@Override
	public final void requestCalibrate() {
		listener.enqueue(Codec.encodeStringPair("/meters", "/meters/4"));
	}

	@Override
	public final void requestDump() {
		listener.enqueue(Codec.encodeStringPair("/meters", "/meters/9"));
	}

	@Override
	public final void requestStart() {
		listener.enqueue(Codec.encodeStringPair("/meters", "/meters/3"));
	}

	@Override
	public final void stopMeters() {
		// Besides trimming the queue, clearing the selection makes /meters/1 stop skipping a track
		// and lets /meters/6 be decoded again.
		listener.trimToLatest();
		selectedBus = -1;
	}

	@Override
	public final void start() {}

	@Override
	public final void requestReset() {}

	@Override
	public final void requestSave() {}
}
