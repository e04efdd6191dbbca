/*
 * Base for the output routing pages: it holds the subclass's table and a route set looked up from
 * the mixer setup on the first onCreate; subclasses call super.onCreate before loading their
 * tables.
 */
package lorviDex.lx;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.outroute.OutRouteBase;

public abstract class RoutingPage extends Activity2 {
  protected ChannelTable table;
  protected OutRouteBase routes;

  public RoutingPage(GameEngine toolbarActivity, int pageId) {
    super(toolbarActivity, pageId);
    config.logInfo("Routing");
  }

  @Override
  public void onCreate() {
    // Looked up once and reused on later visits.
    if (routes == null) {
      routes = (OutRouteBase) (display.mixer.mixerSetup.lookup(OutRouteBase.class));
    }
  }
}
