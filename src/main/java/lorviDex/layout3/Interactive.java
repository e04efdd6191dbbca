package lorviDex.layout3;

import lorviDex.render.Metrics;

/**
 * A laid-out group whose background metrics give the inset anchors their padding; without
 * metrics the insets measure 0.
 */
public class Interactive extends LayoutActor {
	public Metrics metrics;
}
