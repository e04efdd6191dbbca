/*
 * Base table for the output routing pages: a signal panel with row, column and optional extra
 * selectors, plus a delay panel, a label and an invert toggle on the right. load stores the mixer,
 * asks the subclass for the three label lists and sets the selected row to 0. The selected-row
 * value has dataChanged as its listener, which invalidates the side widgets and calls onSelect so
 * the subclass rebinds them for that row.
 */
package lorviDex.lx;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.fields.DelayPanel;
import lorviDex.engine.GameEngine;
import lorviDex.listeners.Dimens;
import lorviDex.menu.OptionItem;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer10.SplitPanel;
import lorviDex.mixer9.SignalPanel;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.ui.GameRoot;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;

public abstract class ChannelTable extends SplitPanel
    implements ValueListener {
  /**
   * Assigned by load before the label getters run, because the subclasses pass it to their column
   * label lookups.
   */
  protected MixerBase state;
  protected final SignalPanel sourceGrid =
      new SignalPanel(owner);
	protected final Label sourceSelect = new Label(owner, "Settings");
	protected final DelayPanel sourceLabel = new DelayPanel(owner);
	protected final ToggleButton sourceSettings = new ToggleButton(owner, "\u00D8");

	private boolean hideSettings = false;

  @Override
  public void dataChanged(Object arg0, Object arg1, Object arg2) {
    // arg0 is the new selected row index; the side widgets are invalidated before onSelect binds
    // them to the new row.
    Integer i = (Integer) arg0;
    sourceGrid.invalidate();
    sourceLabel.invalidate();
    sourceSettings.invalidate();
    onSelect(i);
  }

  public ChannelTable(GameRoot kmContext,
      GameEngine sizingContext, OptionItem[] routes) {
    super(kmContext, sizingContext, routes);
    // Registered once here, so the selected-row value reaches dataChanged for the table's whole
    // life.
    sourceGrid.zeroValue.addListener(this);
    addChild(sourceGrid);
    addChild(sourceSelect);
    addChild(sourceLabel);
    addChild(sourceSettings);
  }

  public final void load(MixerBase mixer) {
    // Stored first because getColumnLabels reads state.
    this.state = mixer;
    String[] rows = getRowLabels();
    String[] actuals = getColumnLabels();
    String[] localLBey = getExtraLabels();

    SignalPanel tab = sourceGrid;
    tab.tabs.options[0].setItems(rows);
    tab.tabs.options[1].setItems(actuals);
    // A null extra list leaves the third selector with whatever items it already had.
    if (localLBey != null) {
      tab.tabs.options[2].setItems(localLBey);
    }
    // Sets the row back to 0 with the panel as source; through the listener added in the
    // constructor this leads to onSelect for the first row.
    tab.zeroValue.setValue(0, tab);
  }

	protected final void setSource(Value source) {
		// A null source disables both the toggle and its label; otherwise the toggle is bound
		// without saving and the label is enabled.
		if (source == null) {
			sourceSettings.setEnabled(false);
			sourceSelect.setEnabled(false);
		} else {
			sourceSettings.bindSourceNoSave(source);
			sourceSelect.setEnabled(true);
		}
	}

  protected abstract String[] getRowLabels();

  protected abstract String[] getColumnLabels();

  protected abstract String[] getExtraLabels();

  @Override
  public final void layoutContent(float x, float y, float w, float h) {
    float unit = Dimens.unit;
    // The layout is rebuilt on each call: the signal grid sits in the center with a two-unit gap
    // and two units of horizontal padding.
    BorderLayout bl = new BorderLayout(unit * 2f);
    PaddedBox pb = new PaddedBox(bl);
    pb.setHorizontalPadding(unit * 2f);
    bl.center = sourceGrid;
    // Unless hideSettings is set, the right side gets a column holding the delay panel above a
    // nested column of the label and the toggle.
    if (!hideSettings) {
    	LinearLayout r1 = new VerticalLayout(0, unit);
      r1.addChild(sourceLabel);
      VerticalLayout r2 = new VerticalLayout(0, unit);
      r2.addChild(sourceSelect);
      r2.addChild(sourceSettings);
      r2.prepare();
      r1.addChild(r2);
      bl.right = r1.prepare();
    }
    pb.refreshPreferredSize();
    pb.place(x, y, w, h);
  }

  protected abstract void onSelect(int sel);
}
