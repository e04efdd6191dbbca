/*
 * Panel of five selectors, four input groups and one Aux Ins group, plus record and play toggles
 * that are enabled only for PlayRouting. refresh binds everything from the mixer's routing state,
 * adds two listeners to mainSelect and routeSelect and calls them once directly. invalidate
 * removes the listeners again, so refresh and invalidate pair up across page visits.
 */
package lorviDex.lx;

import lorviDex.bind.IntEqualsBinding;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;
import lorviDex.panel.ChoiceGroup;
import lorviDex.panel.SelectList;
import lorviDex.routing4.ChannelLabel;
import lorviDex.routing4.PlayRouting;
import lorviDex.routing4.RoutingBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.slot2.SourceSlot;
import lorviDex.toggle.ToggleButton;
import java.util.List;

final class InputBlocksTable extends GroupPanel {
  final ChoiceGroup groups =
    new ChoiceGroup(owner, new String[] {
      "InGrp 1-8", "InGrp 9-16", "InGrp 17-24", "InGrp 25-32",
      "Aux Ins"
    });

  /**
   * Kept by refresh so that invalidate removes the listeners from the same routing object they
   * were added to.
   */
  private RoutingBase routeState;
  private final ToggleButton recordButton = new ToggleButton(owner, "Record");
  private final ToggleButton playButton = new ToggleButton(owner, "Play");
  private final InputGroupListener mainSelectListener = new InputGroupListener(this);
  private final AuxInListener routeSelectListener = new AuxInListener(this);

  public InputBlocksTable(GameRoot concreteContext) {
    super(concreteContext);
    addChild(groups);
    addChild(playButton);
    addChild(recordButton);
  }

  public final void refresh() {
    routeState = resources.mixer.routingState;
    if (routeState instanceof PlayRouting) {
      PlayRouting pr = (PlayRouting) routeState;
      // Both buttons bind the same routeSwitch value with swapped argument pairs, (0, 1) for
      // record and (1, 0) for play.
      recordButton.bindSourceNoSave(new IntEqualsBinding(pr.routeSwitch, 0, 1));
      playButton.bindSourceNoSave(new IntEqualsBinding(pr.routeSwitch, 1, 0));
    } else {
      recordButton.setEnabled(false);
      playButton.setEnabled(false);
    }
    SourceSlot[] opts = routeState.sourceTypes();
    // Only the first four selectors take source-type objects, cleared first; option 4 gets range
    // labels below.
    for (int i = 0; i < 4; i++) {
      SelectList sel = groups.options[i];
      sel.clearItems();
      sel.setObjects(opts);
    }
    List p16Labels = routeState.labels();
    String[] sources = new String[p16Labels.size()];
    // Each ChannelLabel becomes one range label, so a list of three labels yields three Aux Ins
    // items.
    for (int i = 0; i < sources.length; i++) {
      sources[i] = ((ChannelLabel) p16Labels.get(i)).rangeLabel();
    }
    groups.options[4].setItems(sources);
    routeState.mainSelect.addListener(mainSelectListener);
    routeState.routeSelect.addListener(routeSelectListener);
    // Calling the listeners directly binds the current values at once, without waiting for a later
    // change.
    mainSelectListener
        .onGroupsChanged((Value[]) routeState.mainSelect.getValue());
    routeSelectListener
        .onAuxChanged((Value) routeState.routeSelect.getValue());
  }

  @Override
  public final void invalidate() {
    // If refresh never ran there are no listeners to remove.
    if (routeState == null) {
      return;
    }
    routeState.mainSelect.removeListener(mainSelectListener);
    routeState.routeSelect.removeListener(routeSelectListener);
  }

  @Override
  public final void layout() {
    BorderLayout bl = new BorderLayout(Dimens.unit);
    // The button row is added only when the buttons are enabled; for non-PlayRouting states the
    // groups fill the whole area below nothing.
    if (playButton.enabled) {
      playButton.setPreferredHeight(Dimens.itemHeight * 0.5f);
      recordButton.setPreferredHeight(Dimens.itemHeight * 0.5f);
      LinearLayout r = new HorizontalLayout(2, 0f);
      r.addChild(recordButton);
      r.addChild(playButton);
      bl.top = r.prepare();
    }
    bl.center = groups;
    bl.place(x, y, width, height);
  }
}
