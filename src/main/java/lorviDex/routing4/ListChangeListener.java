/*
 * Watches the holder of the active aux selector. On any change it makes the owner list unsubscribe
 * from the old selectors and subscribe to the current ones.
 */
package lorviDex.routing4;

import lorviDex.observable.ValueListener;

final class ListChangeListener implements ValueListener {
    final InputOptionList owner;

    ListChangeListener(InputOptionList owner) {
        this.owner = owner;
    }

    @Override
    public final void dataChanged(Object o, Object o1, Object o2) {
        // The order matters: removing after loading would detach the newly read selectors.
        owner.removeListeners();
        owner.loadSources();
    }
}
