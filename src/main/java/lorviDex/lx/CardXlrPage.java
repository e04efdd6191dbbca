/*
 * Routing page 107 with two grids: onCreate builds the CardXlrTable once, binds the first grid to
 * the routing outputs array when there is one, binds the second to cardSources with the input
 * names, then selects the table. onExit invalidates the table but keeps it for the next visit.
 */
package lorviDex.lx;

import lorviDex.engine.GameEngine;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer9.CardOutsPanel;
import lorviDex.mixer9.XlrOutsPanel;
import lorviDex.observable.Value;
import lorviDex.panel.SelectList;
import lorviDex.routing4.RoutingBase;

public final class CardXlrPage extends RoutingPage {
  private CardXlrTable cardXlrTable;

  public CardXlrPage(GameEngine toolbarActivity) {
    super(toolbarActivity, 107);
    config.logInfo("Routing");
    config.logDebug("Card / XLR");
  }

  @Override
  public final void onCreate() {
    if (cardXlrTable == null) {
      cardXlrTable = new CardXlrTable(config, context);
    }
    CardXlrTable d2 = cardXlrTable;
    MixerBase mix = display.mixer;

    XlrOutsPanel cards = d2.cardGrid;

    RoutingBase routes = mix.routingState;
    // Without an outputs array the first grid is disabled and its selectors keep their earlier
    // items and bindings.
    if (routes.outputs == null) {
      cards.setEnabled(false);
    } else {
      cards.setEnabled(true);
      int cardSlots = routes.outputs.length;
      // cardSlots comes from the outputs array, so xlrTabs needs at least that many options; for
      // example, four slots bind options 0 to 3.
      for (int card = 0; card < cardSlots; card++) {
        // even and odd slots offer different source name lists
        String[] items = card % 2 == 0
            ? routes.lowerNames()
            : routes.upperNames();
        SelectList sel = cards.xlrTabs.options[card];
        sel.setItems(items);
        sel.setBinding(routes.outputs[card]);
      }
    }

    CardOutsPanel xlrs = d2.xlrGrid;

    RoutingBase r = mix.routingState;
    xlrs.setEnabled(true);
    String[] items = r.inputNames();
    Value[] sources = r.cardSources;
    // i advances in step with cardSources, so the second grid needs one option for each source
    // value.
    int i = 0;
    for (Value v : sources) {
      SelectList s = xlrs.outs.options[i++];
      s.setItems(items);
      s.setBinding(v);
    }

    config.setSelection(cardXlrTable);
  }

  @Override
  public final void onExit() {
    if (cardXlrTable != null) {
      cardXlrTable.invalidate();
    }
  }
}
