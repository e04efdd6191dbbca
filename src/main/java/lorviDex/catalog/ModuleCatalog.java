/*
 * Adds two tabs, Scenes and FX, to the base binding's action collection, and create maps their ids
 * "scn" and "fx" to a SceneModule or an EffectModule. Any other id falls through to the base
 * binding. createPanel supplies a ConfigPanel for a mixer model.
 */
package lorviDex.catalog;

import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.menu.ActionCollection;
import lorviDex.menu.ActionItem;
import lorviDex.binding.BaseBinding;
import lorviDex.modules.EffectModule;
import lorviDex.mixer.MixerBase;
import lorviDex.panel3.ConfigPanel;
import lorviDex.holder.Binding;
import lorviDex.scene5.SceneModule;

public final class ModuleCatalog extends BaseBinding {

  public ModuleCatalog(ControlContext ctx) {
    super(ctx);
  }

  /**
   * The ids checked here must match the ids given to the tabs in getActionCollection. Any other id goes to the
   * base binding.
   */
  @Override
  public final Action create(String id) {

    if ("scn".equals(id)) {
      return new SceneModule(context);
    }

    if ("fx".equals(id)) {
      return new EffectModule(context);
    }

    return super.create(id);
  }

  @Override
  public final ActionCollection getActionCollection() {
    ActionCollection coll;
    // The base collection is fetched first, so the two new tabs come after whatever entries the
    // base binding already provides.
    coll = super.getActionCollection();
    coll.add(new ActionItem("Scenes", "scn"));
    coll.add(new ActionItem("FX", "fx"));

    return coll;
  }

  @Override
  public final Binding createPanel(MixerBase model) {
    return new ConfigPanel(model);
  }

}
