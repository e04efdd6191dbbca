/*
 * Builds actions by key: it handles the two navigation keys itself and passes every other key to a
 * delegate list made from the context's source. The delegate also supplies the binding and the
 * menu collection, and the two navigation items are added to that collection.
 */
package lorviDex.actions;

import lorviDex.config.ConfigMap;
import lorviDex.action.ActionList;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.holder.Binding;
import lorviDex.menu.ActionCollection;
import lorviDex.menu.ActionItem;
import lorviDex.navactions.OpenLayoutAction;
import lorviDex.navactions.OpenViewAction;

import java.util.Collections;

public class ActionRegistry implements ActionList {
    private final ActionList registry;

    protected final ControlContext context;

    public ActionRegistry(ControlContext context) {
        this.context = context;
        // The delegate is created once in the constructor, so every non-navigation request goes to
        // the same processor.
        registry = context.getSource().createProcessor(context);
    }

    @Override
    public final Action create(ConfigMap config) {
        // An absent "key" becomes the empty string, which matches neither navigation key and so
        // reaches the delegate.
        return create(config.getString("key", ""));
    }

    @Override
    public Action create(String key) {
        // Each call for a navigation key returns a new instance bound to this registry's context,
        // and a null key throws NullPointerException from the string switch.
        switch (key) {
            case OpenLayoutAction.KEY: return new OpenLayoutAction(context);
            case OpenViewAction.KEY: return new OpenViewAction(context);
        }
        return registry.create(key);
    }

    @Override
    public final Binding getBinding() {
        return registry.getBinding();
    }

    /**
     * Adds both navigation items to the delegate's collection and then sorts it in place. Their
     * weight of 3 decides where they land.
     */
    @Override
    public final ActionCollection getActionCollection() {
        ActionCollection buf = registry.getActionCollection();
        ActionItem layoutItem = new ActionItem(OpenLayoutAction.NAME, OpenLayoutAction.KEY);
        layoutItem.weight = 3;
        buf.add(layoutItem);
        ActionItem viewItem = new ActionItem("Open view", OpenViewAction.KEY);
        viewItem.weight = 3;
        buf.add(viewItem);
        Collections.sort(buf);
        return buf;
    }
}
