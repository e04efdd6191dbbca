/*
 * Holds the effects layer's eight slots and 32 peak outputs, and builds the per-slot ChannelState
 * on request. Slots 0 to 3 and 4 to 7 form two groups. For each group, createSlot fills the type
 * names from mapper group 0 or group 4 and offers different source choices. It then wires four
 * automation outputs to each slot.
 */
package lorviDex.effects4;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.ChannelState;
import lorviDex.channels.Mapper;
import lorviDex.channels.Parameter;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.PeakFloatValue;
import lorviDex.text.NamedValue;

public final class EffectBank extends AbstractLayer {

	/**
	 * Number of type names listed for slots below 4 and for the rest. Neither may exceed the
	 * number of types the mapper returns for its group, since each lookup result is read for its
	 * label without a null check.
	 */
	public int firstGroupSize, secondGroupSize;

	public EffectBank(final MixerBase mixer, final int reverbBanks, final int fxBanks, final Mapper builder) {
		super(builder);
		outputs = new PeakFloatValue[32];
		for (int i = 0; i < outputs.length; i++) {
			outputs[i] = new PeakFloatValue();
		}
		slots = new Parameter[8];
		this.firstGroupSize = reverbBanks;
		this.secondGroupSize = fxBanks;
		for (int i = 0; i < slots.length; i++) {
			// Each slot gets a BaseEffect under "/fx/" with its zero-based index, so paths run
			// from "/fx/1" to "/fx/8" and only slots 0 to 3 get source values; reassign(0) is
			// called on each right after creation.
			slots[i] = new BaseEffect("/fx/", i, mixer, mixer.getEngine(), builder, this);
			slots[i].reassign(0);
		}
	}

	@Override
	public final ChannelState createSlot(final int rangePosition, final MixerBase mixer) {
		final ChannelState state = new ChannelState(rangePosition);
		NamedValue[] items;

		if (rangePosition < 4) {
			final String[] models = new String[firstGroupSize];
			for (int i = 0; i < models.length; i++) {
				// With the factories shown here, each lookup constructs a new effect only to read
				// its label.
				models[i] = mapper.lookup(0, i).label;
			}
			state.names = models;

			// source choices: insert, 16 channels from the layout offset, one extra channel
			items = new NamedValue[18];
			items[0] = NamedValue.of("Insert");
			// p starts at the mixes offset, so the 16 entries come from mixer.channels[offset] to
			// mixer.channels[offset + 15].
			for (int i = 1, p = mixer.channelTypes.mixes.offset; i < 17; i++, p++) {
				items[i] = NamedValue.of(mixer.channels[p].toString());
			}
			items[17] = NamedValue.of(mixer.channels[mixer.channelTypes.mains.offset + 1].toString());
		} else {
			final String[] models = new String[secondGroupSize];
			for (int i = 0; i < models.length; i++) {
				models[i] = mapper.lookup(4, i).label;
			}
			state.names = models;

			// source choices: off, the first 32 channels, 24 channels from the layout offset
			items = new NamedValue[57];
			items[0] = NamedValue.of("OFF");
			// Entries 1 to 32 map to mixer.channels 0 to 31, and entries 33 to 56 map to the 24
			// channels starting at the mixes offset.
			for (int i = 1, p = 0; i <= 32; i++, p++) {
				items[i] = NamedValue.of(mixer.channels[p].toString());
			}
			for (int i = 33, p = mixer.channelTypes.mixes.offset; i <= 56; i++, p++) {
				items[i] = NamedValue.of(mixer.channels[p].toString());
			}
		}
		state.nodes = items;

		// Each slot owns four consecutive automation outputs: rangePosition 3 shifts to 12 and
		// takes outputs 12 to 15, so slot 7 reaches index 31.
		state.portA = mixer.automation.outputs[rangePosition << 2];
		state.portB = mixer.automation.outputs[(rangePosition << 2) + 1];
		state.portC = mixer.automation.outputs[(rangePosition << 2) + 2];
		state.portD = mixer.automation.outputs[(rangePosition << 2) + 3];

		return state;
	}

}
