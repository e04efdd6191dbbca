/*
 * Boolean that mirrors and sets RtaSource.shifted. When set from outside, it stores the flag on
 * the owner and re-applies the owner's raw value, so that value moves into the chosen range. When
 * the owner changes, dataChanged copies the flag back with this as the origin, which skips that
 * re-apply.
 */
package lorviDex.rta2;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;

public final class RtaSourceSwitch extends ObservableValue implements ValueListener {
	private final RtaSource owner;

	@Override public final void setValue(Object value, Object org) { setValue_((Boolean)value, org); }

	public RtaSourceSwitch(RtaSource owner) {
		super(false);
		this.owner = owner;
		owner.addListener(this);
	}

	private void setValue_(Boolean value, Object org) {
		super.setValue(value, org); if (org == this) return;

		owner.shifted = value;

		RtaSource rs_ = owner;
		rs_.setChannel((Integer) rs_.value, rs_);
	}

	@Override
	public final void dataChanged(Object path, Object aType, Object value) {
		setValue_(owner.shifted, this);
	}
}
