/*
 * Channel table for Ultranet outputs: rows are the p16 output names, columns the mixer's source
 * names, and choosing row sel shows p16Routes[sel].
 */
package lorviDex.lx;

import lorviDex.engine.GameEngine;
import lorviDex.menu.OptionItem;
import lorviDex.outroute.OutRoute;
import lorviDex.ui.GameRoot;

final class UltranetTable extends ChannelTable {
  final UltranetPage page;

  UltranetTable(UltranetPage ultranetPage, GameRoot r, GameEngine context, OptionItem[] routes) {
    super(r, context, routes);
    page = ultranetPage;
  }

  @Override
  protected final String[] getRowLabels() {
    return page.routes.p16OutputNames();
  }
  @Override
  protected final String[] getColumnLabels() {
    return page.routes.sourceNames(state);
  }
  @Override
  protected final String[] getExtraLabels() {
    return page.routes.insertPointNames();
  }

  @Override
  protected final void onSelect(int sel) {
    OutRoute r = page.routes.p16Routes[sel];
    sourceGrid.setSignalInfo(r);
    // These rows leave the delay panel disabled; invert may be null, in which case setSource
    // disables the toggle and its label.
    sourceLabel.setEnabled(false);
    setSource(r.invert);
  }
}
