/*
 * Routing page 108 for AES50-A; its six output groups bind AES50 source slots 0 through 5, since
 * the start offset is 0.
 */
package lorviDex.lx;

import lorviDex.engine.GameEngine;

public final class Aes50APage extends Aes50Page {
  public Aes50APage(GameEngine gameEngine) {
    super(gameEngine, 108);
  }

  @Override
  protected final void fillTable(Aes50Table table) {
    table.loadGroups(display.mixer, 0);
  }
  
  @Override
  protected final String pageTitle() {
    return "A";
  }
}
