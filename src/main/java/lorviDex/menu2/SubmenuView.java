package lorviDex.menu2;

import lorviDex.panels.SelectionPanel;
import lorviDex.listeners.ClickListener;
import lorviDex.ui.GameRoot;
import java.util.List;

/** Modal-menu submenu. Shows the child entries as {@link MenuCheckRow} rows.    */

public final class SubmenuView extends SelectionPanel {

    private final List items;

    public SubmenuView(GameRoot owner, MenuEntry entry, ClickListener handler) {
        super(owner, entry.label, handler);
        // The rows are added in the same order as children, so row index i is items.get(i).
        this.items = entry.children;

        for(MenuEntry e: (List<MenuEntry>) entry.children) {
            list.addCell(new MenuCheckRow(owner, e));
        }
    }

    @Override
    public final void onClick(final int i) {
        final MenuEntry item = (MenuEntry) items.get(i);

        // Open submenu
        if(item.children.size() > 0) {
            // The nested menu reuses the same handler, so a selection at any depth reaches the
            // first caller. Only one submenu stays open.
            new SubmenuView(owner, item, clickListener).show();
            close(); //! Nested menus disappear
            return;
        }

        // Notify owner we are selected
        close();

        // Execute the action
        clickListener.onClick(item.id);
    }
}
