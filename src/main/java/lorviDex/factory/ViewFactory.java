/*
 * Extends the action registry so that the type "openView" yields a MixerPageView on the same
 * context; every other type uses the inherited lookup.
 */
package lorviDex.factory;

import lorviDex.actions.ActionRegistry;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.mixerpage.MixerPageView;

public final class ViewFactory extends ActionRegistry {

  public ViewFactory(ControlContext context) {
    super(context);
  }

  @Override public final Action create(String type) {
    if ("openView".equals(type)) return new MixerPageView(context);

    return super.create(type);
  }
}
