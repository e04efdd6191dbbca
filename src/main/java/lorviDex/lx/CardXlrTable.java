/*
 * Split panel stacking two output grids, which layoutContent sizes with equal weights of 1 each so
 * each gets half the area.
 */
package lorviDex.lx;

import lorviDex.chart.BarGroup;
import lorviDex.engine.GameEngine;
import lorviDex.mixer10.SplitPanel;
import lorviDex.mixer9.CardOutsPanel;
import lorviDex.mixer9.XlrOutsPanel;
import lorviDex.ui.GameRoot;

final class CardXlrTable extends SplitPanel {

  final XlrOutsPanel cardGrid = new XlrOutsPanel(owner);
  final CardOutsPanel xlrGrid = new CardOutsPanel(owner);

  public CardXlrTable(GameRoot r, GameEngine context) {
    super(r, context, OutputsPage.defaultRoutes());
    addChild(cardGrid);
    addChild(xlrGrid);
  }

  @Override
  public final void layoutContent(float x1, float y1, float x2, float y2) {
    // A new BarGroup is built on every layout pass; computeExtent runs after both bars are added
    // and before place.
    BarGroup bl = new BarGroup(1);
    bl.addBar(cardGrid, 1f);
    bl.addBar(xlrGrid, 1f);
    bl.computeExtent();
    bl.place(x1, y1, x2, y2);
  }
}
