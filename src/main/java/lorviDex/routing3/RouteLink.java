/*
 * Ties one RouteItemParser to a node named by basePath plus a one-based index formatted by
 * TimeFormat.twoDigits. The constructor registers a ConfigNodeParser for that node, and bindSource
 * and bindPosition create the /src and /pos integer values the parser writes into.
 */
package lorviDex.routing3;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.text.TimeFormat;

public final class RouteLink {

	public final RouteItemParser route = new RouteItemParser();
	private final String basePath;
	private final String index;
	private final MixerBase model;
	private final ChangeListener store;

	public RouteLink(String basePath, int index, MixerBase model, ChangeListener store) {
		this.basePath = basePath;
		this.index = TimeFormat.twoDigits(index + 1);
		this.model = model;
		this.store = store;

		store.onAdded(new ConfigNodeParser(basePath + this.index, route));
	}

	/**
	 * Returns this so a caller can chain both binds and then read route.
	 */
	public final RouteLink bindSource() {
		route.source = model.root.createInt(basePath + index + "/src", 0);
		store.onChanged(route.source, true);

		return this;
	}

	public final RouteLink bindPosition() {
		route.mode = model.root.createInt(basePath + index + "/pos", 0);
		store.onChanged(route.mode, true);

		return this;
	}

}
