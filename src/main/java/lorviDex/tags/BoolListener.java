/*
 * ModeController attaches this listener to the meter's last tag; each Boolean it receives becomes
 * the inverted flag of the ToggleGainCurve behind the controller's current first value.
 */
package lorviDex.tags;

import lorviDex.curve.ToggleGainCurve;
import lorviDex.mixer.ChannelPair;
import lorviDex.observable.ValueListener;

final class BoolListener implements ValueListener
{
	final ModeController owner;

	BoolListener (ModeController owner)
	{
		this.owner = owner;
	}

	@Override
	public final void dataChanged (Object newValue, Object oldValue, Object origin)
	{
		applyValue ((Boolean) newValue);
	}

	public final void applyValue (Boolean newValue)
	{
		final var number = ((ChannelPair)owner.getValue ()).getFirst ();
		((ToggleGainCurve)number.getRange ()).inverted = newValue;
		// The old value is null because only the curve changed, not the stored value.
		number.notifyListeners (null);
	}
}
