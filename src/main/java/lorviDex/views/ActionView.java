/*
 * Wraps a BoundView together with a toggle group; invalidate runs the inherited invalidation first
 * and then detaches the group.
 */
package lorviDex.views;

import lorviDex.selection3.ToggleGroup;
import lorviDex.ui.GameRoot;
import lorviDex.menu.DelegatingWidget;

public final class ActionView extends DelegatingWidget {
  private final ToggleGroup action;

  public ActionView(GameRoot root, BoundView view,
      ToggleGroup toggleGroup) {
    super(root, view);
    action = toggleGroup;
  }

  @Override public final void invalidate() {
    super.invalidate();
    action.detach();
  }
}
