package lorviDex.sync;

import lorviDex.buffer.PacketBuffer;
import lorviDex.channels.AbstractLayer;
import lorviDex.codec.Item;
import lorviDex.peak.ControlState;
import lorviDex.gldstrips.MixerStripSet;
import lorviDex.mix.MixCodec;
import lorviDex.packet.Packet;
import lorviDex.packet.RawPacket;
import lorviDex.parse.PacketListener;
import lorviDex.sendqueue.SendQueue;
import lorviDex.sensing.DelayControl;
import lorviDex.track.ChannelRange;
import lorviDex.track.Track;

/** Applies status packets from the GLD mixer to the mixer model. */
public final class MixerMessageHandler implements ControlState, PacketListener {
	private final MixCodec codec;
	private final AbstractLayer layer;

	public MixerMessageHandler(MixCodec model) {
		codec = model;
		layer = model.buffer;
	}

	/** The packet method selects the layout of the payload. */
	@Override
	public final void onPacket(Packet packet) {
		switch(packet.method) {
			// Methods 4097, 4101 and 4102 change nothing in the model.
			case 4097: {
				break;
			}
			case 4098: {
				final PacketBuffer buffer = new PacketBuffer(packet.payload);
				applySends(buffer, ((MixerStripSet) codec.model).inputs);
				applySendLevels(buffer, ((MixerStripSet) codec.model).auxes);
				applyLevels(buffer, ((MixerStripSet) codec.model).inputs);
				applyPanLevels(buffer, ((MixerStripSet) codec.model).auxes);
				break;
			}
			case 4099: {
				final PacketBuffer buffer = new PacketBuffer(packet.payload);
				applyOutputGains(buffer, ((MixerStripSet) codec.model).inputs);
				applyOutputLevels(buffer, ((MixerStripSet) codec.model).auxes);
				break;
			}
			case 4100: {
				final PacketBuffer data = new PacketBuffer(packet.payload);
				ChannelRange channels = ((MixerStripSet) codec.model).inputs;

				// Uses i directly, so inputs land in tracks 0 onward whatever inputs.offset is.
				for(int i = 0; i < channels.length; i++) {
					codec.tracks[i].gain.level.setValue(decodeGain(data.readValue()));
				}

				// channels now refers to the auxes and is reused by the pan loop below. Between
				// the two loops, applyInputGains reads one value per input.
				channels = ((MixerStripSet) codec.model).auxes;

				for(int i = 0; i < channels.length; i++) {
					// Each aux reads two values and keeps the lower one.
					codec.tracks[channels.offset + i].gain.level.setValue(decodeGain(Math.min(data.readValue(), data.readValue())));
				}

				applyInputGains(data, ((MixerStripSet) codec.model).inputs);

				for(int i = 0; i < channels.length; i++) {
					codec.tracks[channels.offset + i].pan.gain.setValue(decodeGain(Math.min(data.readValue(), data.readValue())));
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
				applySends(buffer, ((MixerStripSet) codec.model).groups);
				applySendLevels(buffer, ((MixerStripSet) codec.model).groupStrip);
				applySends(buffer, ((MixerStripSet) codec.model).mixes);
				applySendLevels(buffer, ((MixerStripSet) codec.model).mixStrip);
				applySendLevels(buffer, ((MixerStripSet) codec.model).mainStrip);
				ChannelRange filtered = ((MixerStripSet) codec.model).mains;

				// Mains are read only when the range is non-empty, and then one further value is
				// discarded. The same applies to each mains block below.
				if(filtered.length > 0) {
					applySends(buffer, filtered);
					buffer.readValue();
				}

				applySends(buffer, ((MixerStripSet) codec.model).matrices);
				applySendLevels(buffer, ((MixerStripSet) codec.model).matrixStrip);
				applyLevels(buffer, ((MixerStripSet) codec.model).groups);
				applyPanLevels(buffer, ((MixerStripSet) codec.model).groupStrip);
				applyLevels(buffer, ((MixerStripSet) codec.model).mixes);
				applyPanLevels(buffer, ((MixerStripSet) codec.model).mixStrip);
				applyPanLevels(buffer, ((MixerStripSet) codec.model).mainStrip);

				if(filtered.length > 0) {
					applyLevels(buffer, filtered);
					buffer.readValue();
				}

				applyLevels(buffer, ((MixerStripSet) codec.model).matrices);
				applyPanLevels(buffer, ((MixerStripSet) codec.model).matrixStrip);
				applyOutputGains(buffer, ((MixerStripSet) codec.model).groups);
				applyOutputLevels(buffer, ((MixerStripSet) codec.model).groupStrip);
				applyOutputGains(buffer, ((MixerStripSet) codec.model).mixes);
				applyOutputLevels(buffer, ((MixerStripSet) codec.model).mixStrip);
				applyOutputLevels(buffer, ((MixerStripSet) codec.model).mainStrip);

				if(filtered.length > 0) {
					applyOutputGains(buffer, filtered);
					buffer.readValue();
				}

				applyOutputGains(buffer, ((MixerStripSet) codec.model).matrices);
				applyOutputLevels(buffer, ((MixerStripSet) codec.model).matrixStrip);
				break;
			}
			case 4104: {
				final PacketBuffer buffer = new PacketBuffer(packet.payload);
				applyInputGains(buffer, ((MixerStripSet) codec.model).groups);
				applyInputLevels(buffer, ((MixerStripSet) codec.model).groupStrip);
				applyInputGains(buffer, ((MixerStripSet) codec.model).mixes);
				applyInputLevels(buffer, ((MixerStripSet) codec.model).mixStrip);
				applyInputLevels(buffer, ((MixerStripSet) codec.model).mainStrip);
				applyInputGains(buffer, ((MixerStripSet) codec.model).mains);
				// Unlike 4103, the extra value after mains is discarded even when mains is empty.
				buffer.readValue();
				applyInputGains(buffer, ((MixerStripSet) codec.model).matrices);
				applyInputLevels(buffer, ((MixerStripSet) codec.model).matrixStrip);

				break;
			}
			case 4105: {
				// The whole packet is ignored when the model has no buffer layer.
				if(layer != null) {
					final PacketBuffer data = new PacketBuffer(packet.payload);

					// Eight rounds fill outputs 0-31. Even rounds set index and index+1 and
					// discard one value. Odd rounds then also set index-2, index-1, index+2 and
					// index+3 and skip 20. Round 0 sets 0 and 1; round 1 sets 4, 5, 2, 3, 6 and 7.
					for(int i = 0; i < 8; i++) {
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
				final DelayControl delays = codec.delayControl;

				if(delays != null) {
					final int range = (Integer) delays.rangeParam.getValue();
					final float[] values = (float[]) delays.delayParam.getValue();

					// Range 0 reads the first 31 values. Any other range skips 62 first, then
					// reads 31 values into the same array.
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

					// The array is filled in place and then passed back to setValue.
					delays.delayParam.setValue(values, null);
				}

				break;
			}
			default:
				break;
		}
	}

	/**
	 * One value per channel, into mainBus.
	 */
	private void applyLevels(PacketBuffer buffer, ChannelRange filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.length; i++) {
			codec.tracks[i].mainBus.setValue(decodeLevel(buffer.readValue()));
		}
	}

	/**
	 * Two values per channel: mainBus, then monitorBus.
	 */
	private void applyPanLevels(PacketBuffer buffer, ChannelRange filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.length; i++) {
			final Track track = codec.tracks[i];
			track.mainBus.setValue(decodeLevel(buffer.readValue()));
			track.monitorBus.setValue(decodeLevel(buffer.readValue()));
		}
	}

	/**
	 * One value per channel, into auxBus.
	 */
	private void applySends(PacketBuffer buffer, ChannelRange filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.length; i++) {
			codec.tracks[i].auxBus.setValue(decodeLevel(buffer.readValue()));
		}
	}

	/**
	 * Two values per channel: auxBus, then monitorTap.
	 */
	private void applySendLevels(PacketBuffer buffer, ChannelRange filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.length; i++) {
			final Track track = codec.tracks[i];
			track.auxBus.setValue(decodeLevel(buffer.readValue()));
			track.monitorTap.setValue(decodeLevel(buffer.readValue()));
		}
	}

	/** Applies a single gain value per channel in stream order. */
	private void applyInputGains(PacketBuffer buffer, ChannelRange filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.length; i++) {
			codec.tracks[i].pan.gain.setValue(decodeGain(buffer.readValue()));
		}
	}

	/**
	 * Reads two values per channel and keeps the lower one.
	 */
	private void applyInputLevels(PacketBuffer buffer, ChannelRange filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.length; i++) {
			codec.tracks[i].pan.gain.setValue(decodeGain(Math.min(buffer.readValue(), buffer.readValue())));
		}
	}

	/**
	 * One value per channel, into pan.level.
	 */
	private void applyOutputGains(PacketBuffer buffer, ChannelRange filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.length; i++) {
			codec.tracks[i].pan.level.setValue(decodeLevel(buffer.readValue()));
		}
	}

	/**
	 * Reads two values per channel and keeps the higher decoded level.
	 */
	private void applyOutputLevels(PacketBuffer buffer, ChannelRange filtered) {
		for(int i = filtered.offset; i < filtered.offset + filtered.length; i++) {
			codec.tracks[i].pan.level.setValue(Math.max(decodeLevel(buffer.readValue()), decodeLevel(buffer.readValue())));
		}
	}

	/**
	 * Values of 14 or less give 0. Otherwise the value is offset from 65650 at 256 steps per unit:
	 * 65906 gives 1.0 and 65394 gives -1.0.
	 */
	private static float decodeGain(int coded) {
		return coded <= 14 ? 0F : (coded - 65650) / 256F;
	}

	/**
	 * Zero gives 17. Otherwise the value is offset from 60923 at 256 steps per unit: 61179 gives
	 * 1.0.
	 */
	private static float decodeLevel(int coded) {
		return coded == 0 ? 17F : (coded - 60923) / 256F;
	}

	/**
	 * These callbacks do nothing; only onPacket changes the model.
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
