/*
 * Channel table for aux outputs: rows, columns and extra labels come from the page's route set,
 * and choosing row sel shows auxRoutes[sel] in the signal grid.
 */
package lorviDex.lx;

import lorviDex.engine.GameEngine;
import lorviDex.menu.OptionItem;
import lorviDex.outroute.OutRoute;
import lorviDex.ui.GameRoot;

final class AuxOutsTable extends ChannelTable {
  final AuxOutsPage page;

  AuxOutsTable(AuxOutsPage auxOutsPage, GameRoot r, GameEngine context, OptionItem[] routes) {
    super(r, context, routes);
    this.page = auxOutsPage;
  }

  @Override
  protected final String[] getRowLabels() {
    return page.routes.auxOutputNames();
  }

  @Override
  protected final String[] getColumnLabels() {
    return page.routes.insertSourceNames(state);
  }

  @Override
  protected final String[] getExtraLabels() {
    return page.routes.insertPointNames();
  }

  @Override
  protected final void onSelect(int sel) {
    OutRoute r = page.routes.auxRoutes[sel];
    sourceGrid.setSignalInfo(r);
    // Aux rows leave the delay panel disabled, whereas the main outputs table binds it to the
    // route's output.
    sourceLabel.setEnabled(false);
    // invert may be null, in which case setSource disables the toggle and its label.
    setSource(r.invert);
  }
}
