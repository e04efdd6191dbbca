/*
 * Panel wrapping one ComposedPanel matrix, built in the constructor from the mixer's custom view:
 * each item gives a row label plus one small label per span, its spans become grid cells in order,
 * and the item list also feeds row values and segments. The column count is the number of inputs
 * plus auxes.
 */
package lorviDex.lx;

import lorviDex.items.Item;
import lorviDex.items.ItemList;
import lorviDex.items.Span;
import lorviDex.grid2.ComposedPanel;
import lorviDex.grid2.GridView;
import lorviDex.grid2.GroupedRowsView;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.text2.Label;
import java.util.List;

final class InputsTable extends GroupPanel {
  final ComposedPanel matrix;

  public InputsTable(GameRoot r) {
    super(r);
    MixerBase globalContext = resources.mixer;
    ItemList varsFrom = resources.mixer.getCustomView();
    matrix = new ComposedPanel(r, varsFrom.totalItemCount(),
      globalContext.channelTypes.inputs.count
          + globalContext.channelTypes.auxes.count);
    ComposedPanel v = matrix;
    GroupedRowsView h = v.toRow;
    h.rowOwner.setRowValues(varsFrom);
    h.items = varsFrom;
    // The row labels are cleared first; extraLabels only receives new span labels here.
    h.labels.clear();
    for (Item item : (Iterable<Item>) varsFrom) {
      Label label = new Label(h.owner, item.name);
      h.labels.add(label);
      for (Span span : (List<Span>) item.items) {
        Label spanLabel = new Label(h.owner, span.text, 0, 2);
        h.extraLabels.add(spanLabel);
      }
    }
    v.segmentRow.segments = varsFrom;
    GridView ch = v.gridView;
    // Cells are rebuilt as all items' spans in order, so items with 2 and 3 spans give 5 cells.
    ch.cells.clear();
    for (Item item : (Iterable<Item>) varsFrom) {
      ch.cells.addAll(item.items);
    }
    addChild(matrix);
  }

  @Override
  public final void layout() {
    matrix.place(x, y, width, height);
  }
}
