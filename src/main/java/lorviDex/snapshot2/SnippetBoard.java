/*
 * Builds the snippet editing screen: a ten-row table of snippet names, toggle strips for inputs,
 * effects, channels, aux and bus outputs, matrix and main outputs, and four extra tabs, plus
 * highlight widgets and a console label. The constructor creates every widget once and adds it as
 * a child, while layout rebuilds the arrangement on each call. SnippetController binds each strip
 * to one bit of a mask, pages the table using rowCount, and calls selectBus to mark the current
 * snippet.
 */
package lorviDex.snapshot2;

import lorviDex.chart.AffixedBox;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.inspector.NamedCell;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.selectlist.BaseList;
import lorviDex.selectlist.ItemListener;
import lorviDex.selectlist.ListItem;
import lorviDex.showdata.SnippetEntry;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.HighlightWidget;

final class SnippetBoard extends GroupPanel {
  /**
   * Labels come from SnippetEntry.channelSections by slot, so that array needs at least 13 names.
   */
  final ToggleButton[] inputStrips = new ToggleButton[13];
  final ToggleButton[] fxStrips = new ToggleButton[8];
  final ToggleButton[] channelStrips = new ToggleButton[32];
  /**
   * Slots 0-7 read Aux 1-8, slots 8-15 read FX Rtn 1-8, and slots 16-31 read Bus 1-16.
   */
  final ToggleButton[] auxStrips = new ToggleButton[32];
  /**
   * Slots 0-5 are Mtx 1-6, slot 6 is Main LR, slot 7 is Main M, and slots 8-15 are DCA 1-8.
   */
  final ToggleButton[] mtxStrips = new ToggleButton[16];
  final ToggleButton[] extraStrips = new ToggleButton[4];
  private final Label console;
  private final HighlightWidget inputMeter;
  private final HighlightWidget outputMeter;
  private final HighlightWidget fxMeter;
  private final HighlightWidget busMeter;
  /**
   * Visible rows in channelTable; the controller multiplies it by the page number to get the table
   * offset.
   */
  final int rowCount = 10;
  final BaseList channelTable;

  SnippetBoard(
      GameRoot display,
      ItemListener binder,
      ClickListener clicker,
      IndexListener longClicker
  ) {
    super(display);
    console = new Label(display, "Console");
    inputMeter = new HighlightWidget(display);
    outputMeter = new HighlightWidget(display);
    fxMeter = new HighlightWidget(display);
    busMeter = new HighlightWidget(display);
    addChild(inputMeter);
    addChild(outputMeter);
    addChild(fxMeter);
    addChild(busMeter);
    channelTable = new BaseList(display);
    channelTable.loadItems(new String[] {"Nr", "Name"}, new float[] {0.2f, 0.8f});
    channelTable.setListener(binder);
    addChild(channelTable);
    ListItem item;
    addChild(console);
    for (int row = 0; row < rowCount; row++) {
      item = new NamedCell(display, row);
      item.clickListener = clicker;
      item.longClickListener = longClicker;
      channelTable.addItem(item);
    }
    int row;
    for (int idx = 0; idx < channelStrips.length; ) {
      // Post-increment leaves row as the zero-based slot and idx as the one-based label number, so
      // slot 0 is labelled CH 1.
      row = idx++;
      channelStrips[row] = new ToggleButton(display, "CH " + (idx));
      addChild(channelStrips[row]);
    }
    for (int idx = 0; idx < inputStrips.length; idx++) {
      inputStrips[idx] = new ToggleButton(display, SnippetEntry.channelSections[idx]);
      addChild(inputStrips[idx]);
    }
    for (int idx = 0; idx < fxStrips.length; ) {
      row = idx++;
      fxStrips[row] = new ToggleButton(display, "FX " + (idx));
      addChild(fxStrips[row]);
    }
    String label;
    for (int idx = 0; idx < auxStrips.length; idx++) {
      if (idx < 8) {
        label = "Aux " + (idx + 1);
      } else if (idx < 16) {
        label = "FX Rtn " + (idx - 7);
      } else {
        label = "Bus " + (idx - 15);
      }
      auxStrips[idx] = new ToggleButton(display, label);
      addChild(auxStrips[idx]);
    }
    for (int idx = 0; idx < extraStrips.length; idx++) {
      extraStrips[idx] = new ToggleButton(display, SnippetEntry.sectionTabs[idx]);
      addChild(extraStrips[idx]);
    }
    // Only the first six matrix slots are filled here; the other ten are filled below, and all
    // sixteen are added as children in one pass afterwards.
    for (int idx = 0; idx < 6; ) {
      row = idx++;
      mtxStrips[row] = new ToggleButton(display, "Mtx " + (idx));
    }
    mtxStrips[6] = new ToggleButton(display, "Main LR");
    mtxStrips[7] = new ToggleButton(display, "Main M");
    for (int idx = 8; idx < 16; idx++) {
      mtxStrips[idx] = new ToggleButton(display, "DCA " + (idx - 7));
    }
    for (ToggleButton strip : mtxStrips) {
      addChild(strip);
    }
  }

  /**
   * Checks only the rowCount visible rows; the binder sets each row's index to its entry index, so
   * if the snippet is off the current page, no row is focused.
   */
  public final void selectBus(int index) {
    for (int row = 0; row < rowCount; row++) {
      ListItem item = channelTable.getItem(row);
      item.focused = (item.index == index);
    }
  }

  /**
   * Builds a new tree on each call: the table on the left at 1.8 button widths, then a row of the
   * input column, the FX and extra-tab column, and the output block.
   */
  @Override public final void layout() {
    BorderLayout layout = new BorderLayout(Dimens.spacing);
    channelTable.setPreferredWidth(Dimens.buttonWidth * 1.8f);
    layout.left = channelTable;
    LinearLayout middleLayout = new HorizontalLayout(0x04, Dimens.spacing);
    LinearLayout column = new VerticalLayout(0x00, Dimens.spacing);
    for (ToggleButton button : inputStrips) {
      column.addChild(button);
    }
    // The padded input column is paired with inputMeter through a BoundsForwarder; the FX and
    // output groups are paired the same way with fxMeter and outputMeter.
    middleLayout.addChild(
        new BoundsForwarder(new PaddedBox(column.prepare()).refreshPreferredSize(), inputMeter));
    column = new VerticalLayout(0x04, Dimens.spacing);
    VerticalLayout stack = new VerticalLayout(0x00, Dimens.spacing);
    for (ToggleButton button : fxStrips) {
      stack.addChild(button);
    }
    column.addChild(
        new BoundsForwarder(new PaddedBox(stack.prepare()).refreshPreferredSize(), fxMeter));
    stack = new VerticalLayout(0x00, Dimens.spacing);
    for (ToggleButton button : extraStrips) {
      stack.addChild(button);
    }
    // The extra tabs are combined with the console label and busMeter in an AffixedBox under the
    // FX group.
    column.addChild(new AffixedBox(console, busMeter, stack.prepare()).build());
    middleLayout.addChild(column.prepare());
    LinearLayout outputs = new HorizontalLayout(0x00, Dimens.spacing);
    stack = new VerticalLayout(0x00, Dimens.spacing);
    // The 64 channel and aux strips are split into four columns of 16 (0x10): CH 1-16, CH 17-32,
    // Aux with FX Rtn, and Bus 1-16. A fifth column holds the 16 matrix strips.
    for (int index = 0; index < 0x10; index++) {
      stack.addChild(channelStrips[index]);
    }
    outputs.addChild(stack.prepare());
    stack = new VerticalLayout(0x00, Dimens.spacing);
    for (int index = 0x10; index < 0x20; index++) {
      stack.addChild(channelStrips[index]);
    }
    outputs.addChild(stack.prepare());
    stack = new VerticalLayout(0x00, Dimens.spacing);
    for (int index = 0x00; index < 0x10; index++) {
      stack.addChild(auxStrips[index]);
    }
    outputs.addChild(stack.prepare());
    stack = new VerticalLayout(0x00, Dimens.spacing);
    for (int index = 0x10; index < 0x20; index++) {
      stack.addChild(auxStrips[index]);
    }
    outputs.addChild(stack.prepare());
    stack = new VerticalLayout(0x00, Dimens.spacing);
    for (int index = 0x00; index < 0x10; index++) {
      stack.addChild(mtxStrips[index]);
    }
    outputs.addChild(stack.prepare());
    middleLayout.addChild(
        new BoundsForwarder(new PaddedBox(outputs.prepare()).refreshPreferredSize(), outputMeter));
    layout.center = middleLayout.prepare();
    layout.place(x, y, width, height);
  }
}
