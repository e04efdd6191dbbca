/*
 * Ignores the changed values and the origin and has its ModeController rerun applyFlag on every
 * change.
 */
package lorviDex.tags;

import lorviDex.observable.ValueListener;

final class FlagTrigger implements ValueListener
{
	final ModeController owner;

	FlagTrigger (ModeController owner)
	{
		this.owner = owner;
	}

	@Override
	public final void dataChanged (Object newValue, Object oldValue, Object origin)
	{
		owner.applyFlag ();
	}
}
