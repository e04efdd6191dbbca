/*
 * Routing page 29 for channel inputs: onCreate builds an InputsTable, gives its matrix one
 * selection listener per channel source and each row's input value, and selects it. onExit
 * invalidates and discards the table, so each visit builds a new one. onClick opens a chooser for
 * an input block, offering source types for blocks 0 to 3 and range labels for block 4, and passes
 * the choice to an InputClickListener.
 */
package lorviDex.lx;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.listeners.ClickListener;
import lorviDex.grid2.SelectionListener;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.panels.SelectionPanel;
import lorviDex.routing4.ChannelLabel;
import lorviDex.track.Track;
import java.util.ArrayList;
import java.util.List;

public final class InputsPage extends Activity2 implements ClickListener {
  private InputsTable table;

  public InputsPage(GameEngine gameEngine) {
    super(gameEngine, 29);
    config.logInfo("Routing");
    config.logDebug("Inputs");
  }

  @Override
  public final void onCreate() {
    if (table == null) {
      table = new InputsTable(config);
    }
    InputsTable d2 = table;
    MixerBase mix = display.mixer;
    List radio2 = new ArrayList(40);
    Value[] inputSourcesIndices = new Value[40];
    // Fixed at 40 rows, so mix.channels must hold at least 40 tracks; row n gets channel n's
    // source listener and input value.
    for (int rowName = 0; rowName < 40; rowName++) {
      Track ch = mix.channels[rowName];
      radio2.add(new SelectionListener(ch.node.source));
      inputSourcesIndices[rowName] = ch.node.input;
    }
    d2.matrix.setSegments(radio2);
    d2.matrix.fromRow.setValues(inputSourcesIndices);
    config.setSelection(table);
  }

  @Override
  public final void onExit() {
    if (table != null) {
      table.invalidate();
      // Unlike the output routing pages, the table is dropped here, so the next onCreate rebuilds
      // it from the current custom view.
      table = null;
    }
  }

  @Override
  public final void onClick(int mainAndAux) {
    Object[] items;
    if (mainAndAux < 4) {
      items = display.mixer.routingState.sourceTypes();
    } else if (mainAndAux == 4) {
      List p16Labels = display.mixer.routingState.labels();
      String[] itemsArr = new String[p16Labels.size()];
      for (int i = 0; i < itemsArr.length; i++) {
        itemsArr[i] = ((ChannelLabel) p16Labels.get(i)).rangeLabel();
      }
      items = itemsArr;
    } else {
      // Block indices above 4 open no chooser.
      return;
    }
    new SelectionPanel(config, "Input Blocks", items, new InputClickListener(this, mainAndAux)).show();
  }
}
