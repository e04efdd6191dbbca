/*
 * Adds an Automix entry to ModulePage's menu and turns its id into an AutomixModule; every other
 * entry and id is left to ModulePage.
 */
package lorviDex.page;

import lorviDex.menu.ActionCollection;
import lorviDex.menu.ActionItem;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.modules.AutomixModule;

public final class AutomixPage extends ModulePage {
    public AutomixPage(ControlContext context) {
        super(context);
    }

    @Override
    public final Action create(String id) {
        // "automix" must match the id of the menu item added in getActionCollection. Other ids go to
        // ModulePage.
        if ("automix".equals(id)) {
            return new AutomixModule(context);
        } else {
            return super.create(id);
        }
    }

    @Override
    public final ActionCollection getActionCollection() {
        // Starting from the superclass collection keeps every ModulePage entry, and Automix is
        // added to them.
        ActionCollection actions = super.getActionCollection();
        ActionItem automix = new ActionItem("Automix", "automix");
        automix.weight = 3;
        actions.add(automix);
        return actions;
    }
}
