package lorviDex.snapshot2;

import lorviDex.inspector.NamedCell;
import lorviDex.selectlist.ItemListener;
import lorviDex.selectlist.ListItem;
import lorviDex.showdata.ShowFile;
import lorviDex.showdata.SnippetEntry;

/** Snippet cell binder. */
final class SnippetCellBinder implements ItemListener {
  private final ShowFile device;

  /** Creates a binder for the given device. */
  public SnippetCellBinder(ShowFile device) {
    this.device = device;
  }

  /**
   * cell.index is what SnippetBoard.selectBus compares for focus. idx must be within the snippet
   * entries.
   */
  @Override public final void onItemPlaced(ListItem item, int idx) {
    NamedCell cell = (NamedCell) item;
    SnippetEntry entry = device.snippets.entries[idx];
    cell.index = idx;
    cell.valueLabel.setText(String.valueOf(idx));
    // The label is bound to the entry's name source, not a copied string.
    cell.nameLabel.setSource(entry.name);
  }

  @Override public final void onSelectionChanged(int index, boolean checked) {
    // No additional handling required for this binder.
  }
}
