/*
 * Variant of OutRoutes whose insert point list has nine entries, adding a "+M" entry after each
 * point except the last.
 */
package lorviDex.outroute;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;

public final class InsertOutRoutes extends OutRoutes {

	public InsertOutRoutes(MixerBase mixer, ChangeListener cl, boolean dir) {
		super(mixer, cl, dir);
	}

	@Override
	public final String[] insertPointNames() {
		// The nine names follow the same order as the position values 0 to 8 set in
		// OutRoute.itemParsed, so any reordering must be made in both places.
		return new String[] {"IN/LC", "IN/LC +M", "Pre EQ", "Pre EQ +M",
			"Post EQ", "Post EQ +M", "Pre Fader", "Pre Fader +M", "Post Fader"};
	}

}
