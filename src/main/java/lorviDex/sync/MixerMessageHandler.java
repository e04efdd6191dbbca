/*
 * Decodes GLD status packets into the mixer model. onPacket picks a payload layout by packet
 * method and reads the payload front to back through one PacketBuffer, handing each channel range
 * of the StripSetBase to a helper that reads one or two values per channel and stores them as
 * decoded gains or levels in the matching Track fields. Two packet kinds feed the automation layer
 * outputs and the panner's delay array instead. Meter, request and queue callbacks are left empty.
 */
package lorviDex.sync;

import lorviDex.buffer.PacketBuffer;
import lorviDex.channels.AbstractLayer;
import lorviDex.codec.Item;
import lorviDex.peak.ControlState;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.mix.MixCodec;
import lorviDex.packet.Packet;
import lorviDex.packet.RawPacket;
import lorviDex.parse.PacketListener;
import lorviDex.sendqueue.SendQueue;
import lorviDex.sensing.DelayControl;
import lorviDex.track.Window2;
import lorviDex.track.Track;

/** Applies status packets from the GLD mixer to the mixer model. */
public final class MixerMessageHandler implements ControlState, PacketListener {
	private final MixCodec codec;
	private final AbstractLayer layer;

	public MixerMessageHandler(MixCodec model) {
		codec = model;
		layer = model.automation;
	}

	/** The packet method selects the layout of the payload. */
	@Override
	public final void onPacket(Packet packet) {
		// Methods 4097, 4101, 4102 and any others not listed are ignored.
		switch(packet.method) {
			case 4097: {
				break;
			}
			case 4098: {
				// Helpers share the buffer position, so their call order must match the payload
				// layout; reordering or skipping one shifts every later read.
				final PacketBuffer buffer = new PacketBuffer(packet.payload);
				applySends(buffer, ((StripSetBase) codec.channelTypes).inputs);
				applySendLevels(buffer, ((StripSetBase) codec.channelTypes).auxes);
				applyLevels(buffer, ((StripSetBase) codec.channelTypes).inputs);
				applyPanLevels(buffer, ((StripSetBase) codec.channelTypes).auxes);
				break;
			}
			case 4099: {
				final PacketBuffer buffer = new PacketBuffer(packet.payload);
				applyOutputGains(buffer, ((StripSetBase) codec.channelTypes).inputs);
				applyOutputLevels(buffer, ((StripSetBase) codec.channelTypes).auxes);
				break;
			}
			case 4100: {
				final PacketBuffer data = new PacketBuffer(packet.payload);
				Window2 channels = ((StripSetBase) codec.channelTypes).inputs;

				// Inputs land in tracks starting at inputs.offset.
				for(int i = 0; i < channels.count; i++) {
					// Inputs take one gain code each into their gain cache.
					codec.channels[channels.offset + i].gain.cache.setValue(decodeGain(data.readValue()));
				}

				channels = ((StripSetBase) codec.channelTypes).auxes;

				for(int i = 0; i < channels.count; i++) {
					// Both reads are consumed even though only the smaller code is kept, keeping
					// the buffer aligned.
					codec.channels[channels.offset + i].gain.cache.setValue(decodeGain(Math.min(data.readValue(), data.readValue())));
				}

				applyInputGains(data, ((StripSetBase) codec.channelTypes).inputs);

				// The channels variable still holds the auxes here, so this loop fills aux pan
				// caches after the input ones.
				for(int i = 0; i < channels.count; i++) {
					codec.channels[channels.offset + i].pan.cache.setValue(decodeGain(Math.min(data.readValue(), data.readValue())));
				}
				break;
			}
			case 4101: {
				break;
			}
			case 4102: {
				break;
			}
			case 4103: {
				final PacketBuffer buffer = new PacketBuffer(packet.payload);
				applySends(buffer, ((StripSetBase) codec.channelTypes).groups);
				applySendLevels(buffer, ((StripSetBase) codec.channelTypes).groupStrip);
				applySends(buffer, ((StripSetBase) codec.channelTypes).mixes);
				applySendLevels(buffer, ((StripSetBase) codec.channelTypes).mixStrip);
				applySendLevels(buffer, ((StripSetBase) codec.channelTypes).mainStrip);
				Window2 filtered = ((StripSetBase) codec.channelTypes).mains;

				// Mains and the value after them are read only when mains has channels; with none,
				// neither is consumed.
				if(filtered.count > 0) {
					applySends(buffer, filtered);
					buffer.readValue();
				}

				applySends(buffer, ((StripSetBase) codec.channelTypes).matrices);
				applySendLevels(buffer, ((StripSetBase) codec.channelTypes).matrixStrip);
				applyLevels(buffer, ((StripSetBase) codec.channelTypes).groups);
				applyPanLevels(buffer, ((StripSetBase) codec.channelTypes).groupStrip);
				applyLevels(buffer, ((StripSetBase) codec.channelTypes).mixes);
				applyPanLevels(buffer, ((StripSetBase) codec.channelTypes).mixStrip);
				applyPanLevels(buffer, ((StripSetBase) codec.channelTypes).mainStrip);

				if(filtered.count > 0) {
					applyLevels(buffer, filtered);
					buffer.readValue();
				}

				applyLevels(buffer, ((StripSetBase) codec.channelTypes).matrices);
				applyPanLevels(buffer, ((StripSetBase) codec.channelTypes).matrixStrip);
				applyOutputGains(buffer, ((StripSetBase) codec.channelTypes).groups);
				applyOutputLevels(buffer, ((StripSetBase) codec.channelTypes).groupStrip);
				applyOutputGains(buffer, ((StripSetBase) codec.channelTypes).mixes);
				applyOutputLevels(buffer, ((StripSetBase) codec.channelTypes).mixStrip);
				applyOutputLevels(buffer, ((StripSetBase) codec.channelTypes).mainStrip);

				if(filtered.count > 0) {
					applyOutputGains(buffer, filtered);
					buffer.readValue();
				}

				applyOutputGains(buffer, ((StripSetBase) codec.channelTypes).matrices);
				applyOutputLevels(buffer, ((StripSetBase) codec.channelTypes).matrixStrip);
				break;
			}
			case 4104: {
				final PacketBuffer buffer = new PacketBuffer(packet.payload);
				applyInputGains(buffer, ((StripSetBase) codec.channelTypes).groups);
				applyInputLevels(buffer, ((StripSetBase) codec.channelTypes).groupStrip);
				applyInputGains(buffer, ((StripSetBase) codec.channelTypes).mixes);
				applyInputLevels(buffer, ((StripSetBase) codec.channelTypes).mixStrip);
				applyInputLevels(buffer, ((StripSetBase) codec.channelTypes).mainStrip);
				applyInputGains(buffer, ((StripSetBase) codec.channelTypes).mains);
				// Unlike 4103, this extra value is read even when mains is empty.
				buffer.readValue();
				applyInputGains(buffer, ((StripSetBase) codec.channelTypes).matrices);
				applyInputLevels(buffer, ((StripSetBase) codec.channelTypes).matrixStrip);

				break;
			}
			case 4105: {
				// Without an automation layer the whole packet is ignored.
				if(layer != null) {
					final PacketBuffer data = new PacketBuffer(packet.payload);

					for(int i = 0; i < 8; i++) {
						// Trace: i=0 sets outputs 0 and 1; i=1 sets 4 and 5, then 2, 3, 6 and 7,
						// then skips 20; eight iterations fill outputs 0 to 31, with one value
						// skipped after each first pair.
						final int index = i << 2;

						layer.outputs[index].setValue(decodeLevel(data.readValue()));
						layer.outputs[index + 1].setValue(decodeLevel(data.readValue()));
						data.readValue();

						if(i % 2 != 0) {
							layer.outputs[index - 2].setValue(decodeLevel(data.readValue()));
							layer.outputs[index - 1].setValue(decodeLevel(data.readValue()));
							layer.outputs[index + 2].setValue(decodeLevel(data.readValue()));
							layer.outputs[index + 3].setValue(decodeLevel(data.readValue()));
							data.skip(20);
						}
					}
				}

				break;
			}
			case 4106: {
				final PacketBuffer data = new PacketBuffer(packet.payload);
				final DelayControl delays = codec.panner;

				if(delays != null) {
					final int range = (Integer) delays.rangeParam.getValue();
					final float[] values = (float[]) delays.delayParam.getValue();

					// Range 0 reads the first 31 values; any other range skips 62 first and reads
					// the next 31.
					if(range == 0) {
						for(int i = 0; i < 31; i++) {
							values[i] = decodeLevel(data.readValue());
						}
					}
					else {
						data.skip(62);

						for(int i = 0; i < 31; i++) {
							values[i] = decodeLevel(data.readValue());
						}
					}

					// The array is filled in place and handed back through setValue, so it must
					// hold at least 31 entries.
					delays.delayParam.setValue(values, null);
				}

				break;
			}
			default:
				break;
		}
	}

	/**
	 * One value per channel from offset to offset+count-1 into mainBus; a zero count reads
	 * nothing.
	 */
	private void applyLevels(PacketBuffer buffer, Window2 filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.count; i++) {
			codec.channels[i].mainBus.setValue(decodeLevel(buffer.readValue()));
		}
	}

	/**
	 * Two values per channel: mainBus first, then monitorBus.
	 */
	private void applyPanLevels(PacketBuffer buffer, Window2 filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.count; i++) {
			final Track track = codec.channels[i];
			track.mainBus.setValue(decodeLevel(buffer.readValue()));
			track.monitorBus.setValue(decodeLevel(buffer.readValue()));
		}
	}

	/**
	 * One value per channel into auxBus.
	 */
	private void applySends(PacketBuffer buffer, Window2 filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.count; i++) {
			codec.channels[i].auxBus.setValue(decodeLevel(buffer.readValue()));
		}
	}

	/**
	 * Two values per channel: auxBus first, then monitorTap.
	 */
	private void applySendLevels(PacketBuffer buffer, Window2 filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.count; i++) {
			final Track track = codec.channels[i];
			track.auxBus.setValue(decodeLevel(buffer.readValue()));
			track.monitorTap.setValue(decodeLevel(buffer.readValue()));
		}
	}

	/** Applies a single gain value per channel in stream order. */
	private void applyInputGains(PacketBuffer buffer, Window2 filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.count; i++) {
			codec.channels[i].pan.cache.setValue(decodeGain(buffer.readValue()));
		}
	}

	private void applyInputLevels(PacketBuffer buffer, Window2 filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.count; i++) {
			// Keeps the smaller raw code before decoding, so the lower code decides the stored
			// gain.
			codec.channels[i].pan.cache.setValue(decodeGain(Math.min(buffer.readValue(), buffer.readValue())));
		}
	}

	private void applyOutputGains(PacketBuffer buffer, Window2 filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.count; i++) {
			// One level per channel into the pan renderer.
			codec.channels[i].pan.renderer.setValue(decodeLevel(buffer.readValue()));
		}
	}

	private void applyOutputLevels(PacketBuffer buffer, Window2 filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.count; i++) {
			// Decodes both levels and keeps the larger, the reverse of the min taken on gain
			// codes.
			codec.channels[i].pan.renderer.setValue(Math.max(decodeLevel(buffer.readValue()), decodeLevel(buffer.readValue())));
		}
	}

	private static float decodeGain(int coded) {
		// Codes up to 14 give 0; above that, 65650 is subtracted and the rest divided by 256, so
		// 65906 gives 1.0 and 15 gives about -256.4.
		return coded <= 14 ? 0F : (coded - 65650) / 256F;
	}

	private static float decodeLevel(int coded) {
		// Code 0 gives 17; otherwise 60923 is subtracted and the rest divided by 256, so 61179
		// gives 1.0.
		return coded == 0 ? 17F : (coded - 60923) / 256F;
	}

	/**
	 * These callbacks are empty; this handler acts only through onPacket.
	 */
	@Override
	public final void start() {
	}

	@Override
	public final void selectMeter(int status) {
	}

	@Override
	public final void setSendQueue(SendQueue updates) {
	}

	@Override
	public final void handleItem(Item item) {
	}

	@Override
	public final void onRawPacket(RawPacket packet) {
	}

	@Override
	public final void sendMetersEnable(boolean direction) {
	}

	@Override
	public final void stopMeters() {
	}

	@Override
	public final void requestReset() {
	}

	@Override
	public final void requestSave() {
	}

	@Override
	public final void requestCalibrate() {
	}

	@Override
	public final void requestDump() {
	}

	@Override
	public final void requestStart() {
	}
}
