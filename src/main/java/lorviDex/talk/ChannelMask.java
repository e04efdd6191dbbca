/*
 * Tests an integer bit mask against per-channel Boolean values, bit i selecting channel i; one
 * method reports whether any selected channel is true, the other whether any selected channel is
 * false.
 */
package lorviDex.talk;

import lorviDex.observable.Value;
import lorviDex.slot.SlotPair;

public final class ChannelMask {

	public static boolean anyChannelEnabled(Value maskParam, SlotPair[] channels) {
		int mask = (Integer) maskParam.getValue();
		for (int i = 0; i < channels.length; ++i) {
			Value enabled = channels[i].first;
			boolean value = (Boolean) enabled.getValue();
			// Example: mask 5 selects channels 0 and 2 only.
			if ((mask&1<<i) != 0 && value) {
				return true;
			}
		}
		return false;
	}

	public static boolean anyChannelDisabled(Value maskParam, Value[] channels) {
		int mask = (Integer) maskParam.getValue();
		for (int i = 0; i < channels.length; ++i) {
			Value enabled = channels[i];
			boolean value = (Boolean) enabled.getValue();
			if ((mask&1<<i) != 0 && !value) {
				return true;
			}
		}
		return false;
	}
}
