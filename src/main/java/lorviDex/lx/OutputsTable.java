/*
 * Channel table for main outputs: labels come from the page's route set, and choosing row sel
 * shows mainRoutes[sel] in the grid, binds its output to the delay panel and its invert to the
 * toggle.
 */
package lorviDex.lx;

import lorviDex.engine.GameEngine;
import lorviDex.menu.OptionItem;
import lorviDex.outroute.MainRoute;
import lorviDex.ui.GameRoot;

final class OutputsTable extends ChannelTable {
  final OutputsPage page;

  OutputsTable(OutputsPage outputsPage, GameRoot r, GameEngine context, OptionItem[] routes) {
    super(r, context, routes);
    this.page = outputsPage;
  }

  @Override
  protected final String[] getRowLabels() {
    return page.routes.mainOutputNames();
  }

  @Override
  protected final String[] getColumnLabels() {
    // sourceNames receives the mixer stored by load.
    return page.routes.sourceNames(state);
  }

  @Override
  protected final String[] getExtraLabels() {
    return page.routes.insertPointNames();
  }

  @Override
  protected final void onSelect(int sel) {
    MainRoute r = page.routes.mainRoutes[sel];
    sourceGrid.setSignalInfo(r);
    sourceLabel.setSetting(r.output);
    setSource(r.invert);
  }
}
