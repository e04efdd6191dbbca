package lorviDex.channel4;

import lorviDex.model.Limits;
import lorviDex.params.Request;

/**
 * A channel's insert: minimum is the on switch, maximum the position (pre/post) and midpoint the
 * selected insert source.
 */
public final class InsertControls extends Limits {

	public InsertControls(String prefix, Request request) {
		minimum = request.project.root.createBoolean(prefix + "/insert/on", false);
		request.mode.onAdded(minimum);
		maximum = request.project.root.createInt(prefix + "/insert/pos", 0);
		request.mode.onAdded(maximum);
		midpoint = request.project.root.createInt(prefix + "/insert/sel", 0);
		request.mode.onAdded(midpoint);
	}
}
