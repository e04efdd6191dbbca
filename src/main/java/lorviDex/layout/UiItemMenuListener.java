/*
 * Handles the Edit/Delete menu for one action of the control being edited in CustomUiPage.
 */
package lorviDex.layout;

import lorviDex.control.Action;
import lorviDex.listeners.ClickListener;

final class UiItemMenuListener implements ClickListener {
    final CustomUiPage owner;
    private final int index;

    UiItemMenuListener(CustomUiPage owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(int choice) {
        if (choice == 0) {
            // Edit reuses the page's click handler with this action's index. Because the index is
            // not -1, the action-count limit is skipped.
            this.owner.onClick(this.index);
        } else if (choice == 1) {
            // The removed action is released and disposed, and then the settings view is
            // repopulated from the shortened list.
            Action action = (Action)this.owner.layout.getActions().remove(this.index);
            action.release();
            action.dispose();
            this.owner.layoutList.populate(this.owner.layout);
        }

    }
}
