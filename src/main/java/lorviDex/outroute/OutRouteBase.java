/*
 * Holds the four route arrays that subclasses fill in, along with the RouteNames lists they must
 * supply.
 */
package lorviDex.outroute;

import lorviDex.meta.Named;

@Named(value = "outRoute")
public abstract class OutRouteBase implements RouteNames {
	public MainRoute[] mainRoutes;
	public OutRoute[] auxRoutes, p16Routes, recRoutes;
}
