/*
 * Listener that takes a NamedValue array from a changed value and installs it as its selector's
 * options, which refreshes the selector's text when it has a binding. Only code in the selector
 * package can create one.
 */
package lorviDex.selector;

import lorviDex.observable.ValueListener;
import lorviDex.text.NamedValue;

public final class SelectionListener implements ValueListener{
    final OptionSelector owner;

    private SelectionListener(OptionSelector owner) {
        this.owner = owner;
    }

    SelectionListener(OptionSelector owner, byte unused) {
        this(owner);
    }

    @Override
    public final void dataChanged(Object nodes, Object sender, Object payload) {
        NamedValue[] _nodes = (NamedValue[]) nodes;
        applyOptions(_nodes);
    }


    public final void applyOptions(NamedValue[] nodes) {
        owner.setOptions(nodes);
    }

}
