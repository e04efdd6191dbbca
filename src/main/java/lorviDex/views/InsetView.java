/*
 * Records its own bounds and then places its single child inside them, inset by the same margin on
 * all four sides.
 */
package lorviDex.views;

import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.menu.DelegatingWidget;

// Decorator that insets its child by a margin proportional to cell size
public final class InsetView extends DelegatingWidget {
  private final int inset;

  public InsetView(GameRoot root, BaseWidget child, int insetCells) {
    super(root, child);
    inset = insetCells;
  }

  @Override public final void place(float x, float y, float w, float h) {
    this.x = x;
    this.y = y;
    width = w;
    height = h;
    // Each inset cell adds half a spacing unit per side; with insetCells 2 the margin equals
    // Dimens.spacing, so the width and height each shrink by twice that amount.
    float margin = inset * Dimens.spacing * 0.5f;
    float m2 = margin * 2;
    target.place(x + margin, y + margin, w - m2, h - m2);
  }
}
