/*
 * Handles the New/Paste menu for an empty slot. Pick 0 opens the new-snippet editor, any other
 * pick starts a clipboard copy into the slot with this object as its listener, and onStop logs a
 * timeout.
 */
package lorviDex.snapshot2;

import lorviDex.listeners.ClickListener;
import lorviDex.log2.LogFacade;
import lorviDex.option.Listener;

final class SnippetCopyListener implements Listener, ClickListener {
  final SnippetController owner;
  private final int snippetIndex;

  SnippetCopyListener(SnippetController owner, int index) {
    this.owner = owner;
    this.snippetIndex = index;
  }

  @Override public final void onClick(int pick) {
    if (pick == 0) {
      owner.showSnippetEditor(snippetIndex, 0);
    } else {
      owner.clipboard.startCopy(snippetIndex, this);
    }
  }

  @Override public final void onStart() {
  }

  @Override public final void onStop() {
    LogFacade.log("Tiemout while copying snippet", 0);
  }

  @Override public final void onName(String name) {
  }
}
