/*
 * Routing page 109 for AES50-B; start offset 6 makes its six output groups bind AES50 source slots
 * 6 through 11.
 */
package lorviDex.lx;

import lorviDex.engine.GameEngine;

public final class Aes50BPage extends Aes50Page {
  public Aes50BPage(GameEngine gameEngine) {
    super(gameEngine, 109);
  }

  @Override
  protected final void fillTable(Aes50Table table) {
    table.loadGroups(display.mixer, 6);
  }
  
  @Override
  protected final String pageTitle() {
    return "B";
  }
}
