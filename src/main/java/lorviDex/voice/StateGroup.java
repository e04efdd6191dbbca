/*
 * Holds one ChannelState per pair of input channels, together with the connection that owns them.
 */
package lorviDex.voice;

import lorviDex.session.Connection;
import lorviDex.mixer.MixerBase;

public final class StateGroup {

    public final ChannelState[] slots;
    public final Connection owner;

    public StateGroup(MixerBase channel, Connection owner) {
        this.owner = owner;
        // Half the input count, rounded down, so with an odd count the last channel has no slot.
        slots = new ChannelState[channel.channelTypes.inputs.count / 2];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new ChannelState();
        }
    }

    // Two consecutive channels share one slot.
    public final ChannelState slotAt(int index) {
        index /= 2;
        // Example: index 5 maps to slot 2, and indexes past the last pair return null.
        if (index >= slots.length) {
            return null;
        }

        return slots[index];
    }

}
