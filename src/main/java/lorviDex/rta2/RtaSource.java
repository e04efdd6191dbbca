/*
 * Observable RTA source index bound to /-stat/rtasource, with local changes sent out through
 * /-action/setrtasrc. A value that arrives with a null origin is stored as received and sets the
 * shifted flag. Other changes are first moved into or out of the shifted range. getValue subtracts
 * 98 while shifted.
 */
package lorviDex.rta2;

import lorviDex.convert.Converters;
import lorviDex.in.BaseHandler;
import lorviDex.observable.ObservableValue;

public final class RtaSource extends ObservableValue {
	// values of 98 and above address the shifted source range
	boolean shifted = false;
	private final ObservableValue rtaSourceAction;

	public RtaSource(BaseHandler in) {
		super(in, "/-stat/rtasource", 0, Converters.toInteger, null);
		rtaSourceAction = ObservableValue.of(in, "/-action/setrtasrc", 0, Converters.toInteger);
		in.put(rtaSourceAction, true);
	}

	@Override public final void setValue(Object value, Object org) { setChannel(((Integer)value), org); }

	final void setChannel(Integer receiveValue, Object org) {
		if (org == null) {
			shifted = receiveValue >= 98;
			super.setValue(receiveValue, null); return;
		}

		// Example: while shifted, choosing 5 sends 103. While not shifted, choosing 100 sends 2.
		if (shifted) {
			if (receiveValue < 98) sendChannel(receiveValue + 98);
			else sendChannel(receiveValue);
		}
		else if (receiveValue >= 98) sendChannel(receiveValue - 98);
		else sendChannel(receiveValue);
	}

	private void sendChannel(int channel) {
		rtaSourceAction.setValue(channel, this);
		// The raw value that was sent is stored with a null origin.
		super.setValue(channel, null);
	}

	@Override
	public final Object getValue() {
		return shifted ? ((Integer) value) - 98 : (Integer) value;
	}



}
