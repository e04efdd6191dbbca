/*
 * Handles the Save/Load/Delete menu for an existing snippet. Save opens the name editor in
 * overwrite mode. Load and Delete each show a yes/no dialog whose Yes button calls loadSnippet or
 * deleteSnippet with the stored index.
 */
package lorviDex.snapshot2;

import lorviDex.listeners.ClickListener;
import lorviDex.panels.MessageDialog;
import lorviDex.showdata.SnippetEntry;

final class SnippetMenuListener implements ClickListener {
  final SnippetController owner;
  private final int snippetIndex;

  SnippetMenuListener(SnippetController owner, int index) {
    this.owner = owner;
    snippetIndex = index;
  }

  /**
   * Picks follow the menu's order: 0 is Save, 1 is Load and 2 is Delete. Any other value does
   * nothing.
   */
  @Override public final void onClick(int pick) {
    switch (pick) {
      case 0:
        owner.showSnippetEditor(snippetIndex, 1);
        break;
      case 1: {
        // The entry name is read when the menu is clicked, so the dialog shows the slot's current
        // name.
        SnippetEntry entry = owner.device.snippets.entries[snippetIndex];
        MessageDialog dialog = new MessageDialog(
            owner.config, "Load " + snippetIndex + " - " + entry.name.getValue() + "?"
        );
        dialog.setTitle("Load Scene");
        dialog.addOkButton("Yes", sel -> owner.loadSnippet(snippetIndex, sel));
        dialog.addCancelButton("No", null);
        dialog.show();
        break;
      }
      case 2: {
        SnippetEntry entry = owner.device.snippets.entries[snippetIndex];
        MessageDialog prompt = new MessageDialog(
            owner.config, "Delete " + snippetIndex + " - " + entry.name.getValue() + "?"
        );
        prompt.setTitle("Delete Scene");
        prompt.addOkButton("Yes", sel -> owner.deleteSnippet(snippetIndex, sel));
        prompt.addCancelButton("No", null);
        prompt.show();
        break;
      }
    }
  }
}
