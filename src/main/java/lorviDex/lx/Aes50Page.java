/*
 * Shared base for the AES50 pages: onCreate builds one Aes50Table on the first visit, lets the
 * subclass bind it through fillTable, then makes it the selection, and onExit invalidates it.
 */
package lorviDex.lx;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;

public abstract class Aes50Page extends Activity2 {
  private Aes50Table table;

  public Aes50Page(GameEngine gameEngine, int pageId) {
    super(gameEngine, pageId);
    config.logInfo("Routing");
  }

  @Override
  public final void onCreate() {
    config.logDebug("AES50-" + pageTitle());

    // The table is kept across visits and only rebound on each onCreate, so the widgets are built
    // once per page.
    if (table == null) {
      table = new Aes50Table(config, context, OutputsPage.defaultRoutes());
    }
    fillTable(table);
    config.setSelection(table);
  }

  protected abstract void fillTable(Aes50Table table);

  protected abstract String pageTitle();

  @Override
  public final void onExit() {
    // table stays null until the first onCreate, so onExit may find nothing to invalidate.
    if (table != null) {
      table.invalidate();
    }
  }
}
