/*
 * Exposes a peak-hold reset as a control action with no value, menu items or saved settings.
 * attach must run first: it caches the source's PeakHold overlay. setOn, only when shift is true,
 * and toggle then call fastFall on that overlay. isActive always returns false, so the action
 * never shows as on.
 */
package lorviDex.control2;

import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.peak.PeakHold;

public final class PkHoldResetAction extends Action {
	public PkHoldResetAction( ControlContext context) {
		super( "pkHoldReset", context);
	}
	private PeakHold cache;
	@Override
	public final void attach( ControlContext context) {
		cache = context.getSource().overlay;
		super.attach( context);
	}

	@Override
	public final String getName() {
		return getKey();
	}
	@Override
	public final String getLabel() {
		return "Pk hold reset";
	}
	@Override
	public final MenuItem buildMenu() {
		return MenuItem.empty();
	}

	@Override
	public final float getNormalizedValue() {
		return 0.0f;
	}

	@Override
	public final void setNormalized( float ratio) {}

	@Override
	public final void stepUp( int ratio) {}

	@Override
	public final void stepDown( int ratio) {}
	@Override
	public final void save( ConfigMap pairs) {}
	@Override
	public final void load( ConfigMap pairs) {}
	@Override
	public final boolean setOn( boolean shift) {
		// A false shift does nothing, and both paths return false.
		if ( shift) cache.fastFall();
		return false;
	}
	@Override
	public final boolean isActive() { return false; }
	@Override
	public final void toggle() {
		cache.fastFall();
	}
}
