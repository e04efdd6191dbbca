/*
 * Click handler for the two-choice DCA panel built in ActionDispatcher: choice 0 opens the DCA
 * page for the stored index, and any other choice opens the scribble strip screen for it.
 */
package lorviDex.toggle;

import lorviDex.listeners.ClickListener;

final class DispatchClick implements ClickListener {
    final ActionDispatcher dispatcher;
    private final int index;

    DispatchClick(final ActionDispatcher h1, final int i1) {
        dispatcher = h1;
        index = i1;
    }

    @Override
    public final void onClick(final int val) {
        if (val == 0) {
            dispatcher.removeItem(index);
        } else {
            dispatcher.selectItem(index);
        }
    }
}
