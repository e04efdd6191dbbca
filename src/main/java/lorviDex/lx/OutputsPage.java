/*
 * Routing page 105 for main outputs, which also supplies the menu shared by the routing tables:
 * defaultRoutes returns six options for page ids 105 to 110.
 */
package lorviDex.lx;

import lorviDex.engine.GameEngine;
import lorviDex.menu.OptionItem;

public final class OutputsPage extends RoutingPage {
  public static OptionItem[] defaultRoutes() {
    // A new array is made on each call, so every table gets its own instance.
    return new OptionItem[] {
        new OptionItem(105, "Outputs"), new OptionItem(106, "Aux Out"),
        new OptionItem(107, "Card/XLR Out"), new OptionItem(108, "ASE50-A"),
        new OptionItem(109, "AES50-B"), new OptionItem(110, "Ultranet Out"),
    };
  }

  public OutputsPage(GameEngine gameEngine) {
    super(gameEngine, 105);
  }

  @Override
  public final void onCreate() {
    // The route set must be resolved before load, because the table's getters read page.routes.
    super.onCreate();
    if (table == null) {
      table = new OutputsTable(this, config, context, defaultRoutes());
    }
    table.load(display.mixer);
    config.setSelection(table);
  }

  @Override
  public final void onExit() {
    if (table != null) {
      table.invalidate();
    }
  }
}
