package lorviDex.render;

import lorviDex.scene4.Actor;
import lorviDex.scene4.Element;

public class Slot extends Element {
	public boolean enabled;
	public int index;
	public Actor target;

	/**
	 * Only target is cleared beyond the base reset; enabled and index keep their values.
	 */
	@Override
	public final void reset() {
		super.reset();
		target = null;
	}
}
