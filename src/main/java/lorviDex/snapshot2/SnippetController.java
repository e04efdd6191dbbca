/*
 * Runs the snippet screen. onCreate gets the show file and clipboard source from the mixer, builds
 * or reuses a SnippetBoard, and binds every toggle strip to one bit of four shared mask values.
 * Selecting a snippet copies its four stored fields into those masks. A long press opens menus
 * that call back into showSnippetEditor, loadSnippet or deleteSnippet. Saving writes the masks
 * into the entry and sends a save command with the chosen name, and onLeave and onEvent carry the
 * page and snippet id between visits.
 */
package lorviDex.snapshot2;

import lorviDex.activity.Activity2;
import lorviDex.bind.BitFlagBinding;
import lorviDex.codec.Codec;
import lorviDex.engine.GameEngine;
import lorviDex.fxclip.ChannelSource;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.log2.LogFacade;
import lorviDex.matcher.InputMatcher;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.menu2.Paginator;
import lorviDex.menu2.ValueListener;
import lorviDex.observable.ObservableValue;
import lorviDex.panels.RequestBuilder;
import lorviDex.panels.SelectionPanel;
import lorviDex.config.ConfigMap;
import lorviDex.showdata.ShowFile;
import lorviDex.showdata.SnippetEntry;

/** Controller for the snippet management activity. */
public final class SnippetController extends Activity2 implements ClickListener, IndexListener, ValueListener {

  /**
   * Masks edited by the toggles and written on save: A holds inputs, FX and extra tabs, B the 32
   * channels, C the 32 aux slots, D the 16 matrix slots.
   */
  private final ObservableValue savedValueA = ObservableValue.of(0);
  private final ObservableValue savedValueB = ObservableValue.of(0);
  private final ObservableValue savedValueC = ObservableValue.of(0);
  private final ObservableValue savedValueD = ObservableValue.of(0);
  private final Paginator pager;
  ShowFile device;
  ChannelSource clipboard;
  private int currentSnippet;
  private SnippetBoard board;

  public SnippetController(GameEngine engine) {
    super(engine, 113);
    // Ten entries per page, matching the board's rowCount.
    pager = new Paginator(0x0A);
    currentSnippet = 0;
    config.logInfo("Snippets");
    pager.klass = this;
  }

  /**
   * Reads back the same keys that onLeave writes; the defaults are page 0 and the current snippet.
   */
  @Override public final void onEvent(ConfigMap state) {
    pager.page = state.getInt("Pagination", 0);
    currentSnippet = state.getIndex("snpID", currentSnippet);
  }

  @Override public final void onCreate() {
    device = (ShowFile) display.mixer.linkState;
    clipboard = (ChannelSource) display.mixer.meterView;
    // The board is reused across onCreate calls and rebuilt only after onExit has released it
    // and set it to null.
    if (board == null) {
      SnippetCellBinder binder = new SnippetCellBinder(device);
      board = new SnippetBoard(config, binder, this, this);
    }
    SnippetBoard board = this.board;
    ObservableValue a = savedValueA;
    ObservableValue b = savedValueB;
    ObservableValue c = savedValueC;
    ObservableValue d = savedValueD;
    // Strips in A are packed in order: inputs use bits 0-12, FX starts at offset 13 for bits
    // 13-20, and extras start at 21 for bits 21-24.
    int offset = 0;
    for (int idx = 0; idx < board.inputStrips.length; idx++) {
      board.inputStrips[idx].bindSourceNoSave(new BitFlagBinding(a, 1 << idx));
    }
    offset += board.inputStrips.length;
    for (int idx = 0; idx < board.fxStrips.length; idx++) {
      board.fxStrips[idx].bindSourceNoSave(new BitFlagBinding(a, 1 << (idx + offset)));
    }
    offset += board.fxStrips.length;
    for (int idx = 0; idx < board.extraStrips.length; idx++) {
      board.extraStrips[idx].bindSourceNoSave(new BitFlagBinding(a, 1 << (idx + offset)));
    }
    for (int idx = 0; idx < board.channelStrips.length; idx++) {
      board.channelStrips[idx].bindSourceNoSave(new BitFlagBinding(b, 1 << idx));
    }
    for (int idx = 0; idx < board.auxStrips.length; idx++) {
      board.auxStrips[idx].bindSourceNoSave(new BitFlagBinding(c, 1 << idx));
    }
    for (int idx = 0; idx < board.mtxStrips.length; idx++) {
      board.mtxStrips[idx].bindSourceNoSave(new BitFlagBinding(d, 1 << idx));
    }
    // The bindings are made before selectSnippet writes the masks.
    pager.setPage(0);
    selectSnippet(currentSnippet);
    config.setSelection(board);
  }

  @Override public final void onExit() {
    if (board != null) {
      board.invalidate();
      board = null;
    }
  }

  @Override public final void onLeave(ConfigMap state) {
    state.putInt("Pagination", pager.page);
    state.putInt("snpID", currentSnippet);
  }

  /**
   * Masks change only when the entry is selected; for any other slot the previous masks remain,
   * and those are what a save stores.
   */
  private void selectSnippet(int idx) {
    currentSnippet = idx;
    SnippetEntry entry = device.snippets.entries[idx];
    if (entry.isSelected()) {
      savedValueA.setValue(entry.eventType.getValue(), null);
      savedValueB.setValue(entry.channels.getValue(), null);
      savedValueC.setValue(entry.auxBuses.getValue(), null);
      savedValueD.setValue(entry.mainGroups.getValue(), null);
    }
    board.selectBus(idx);
  }

  /**
   * Page 2 with ten rows gives a table offset of 20, and the snippet at the pager's page start
   * becomes the current one.
   */
  @Override public final void onValue(int page) {
    int range = pager.getPageStart();
    config.logDebug("Snippet " + range + " - " + pager.getPageEnd());
    SnippetBoard board = this.board;
    int offset = page * board.rowCount;
    board.channelTable.setOffset(offset);
    selectSnippet(range);
  }

  @Override public final boolean canHandle(int key) {
    return pager.handleKey(key);
  }

  @Override public final void onClick(int idx) {
    selectSnippet(idx);
  }

  /**
   * Called by the rows' long-click listener, and -1 is ignored. An existing entry offers Save,
   * Load and Delete. An empty slot offers New or Paste when the clipboard type check passes, and
   * otherwise goes straight to the new-name editor.
   */
  @Override public final void onIndex(int idx) {
    if (idx == -1) return;
    if (currentSnippet != idx) {
      selectSnippet(idx);
    }
    SnippetEntry entry = device.snippets.entries[idx];
    if (entry.isSelected()) {
      new SelectionPanel(
          config, "Snippet " + entry.name.getValue(),
          new String[] {"Save", "Load", "Delete"},
          new SnippetMenuListener(this, idx)
      ).show();
    } else if (clipboard.matchesType(4)) {
      new SelectionPanel(
          config, String.valueOf(idx), new String[] {"New", "Paste"},
          new SnippetCopyListener(this, idx)
      ).show();
    } else {
      showSnippetEditor(idx, 0);
    }
  }

  /**
   * Type 0 titles the request New Snippet and type 1 titles it Overwrite with the index and name.
   * Names are limited to 15 characters, and the accepted name goes to saveSnippet.
   */
  void showSnippetEditor(int idx, int type) {
    SnippetEntry entry = device.snippets.entries[idx];
    RequestBuilder builder = new RequestBuilder(displayMode);
    builder.maxLength(0x0F);
    builder.addMatcher(new InputMatcher());
    builder.subtitle = (String) entry.name.getValue();
    if (type == 0) {
      builder.title = "New Snippet";
    } else if (type == 1) {
      builder.title = "Overwrite " + idx + " - " + entry.name.getValue();
    }
    SnippetController self = this;
    builder.build(name -> self.saveSnippet(idx, name));
  }

  /**
   * Returns true in both branches, including offline after logging the message.
   */
  private boolean saveSnippet(int idx, String name) {
    if (display.mixer.isOffline()) {
      LogFacade.log("You must be connected to a mixer", 0);
      return true;
    }
    ShowFile shw = device;
    int a = (int) savedValueA.getValue();
    int b = (int) savedValueB.getValue();
    int c = (int) savedValueC.getValue();
    int d = (int) savedValueD.getValue();
    SnippetEntry entry = shw.snippets.entries[idx];
    // The four fields are written twice with 5 ms pauses. An interrupt ends the current pass
    // early, but the second pass still runs.
    for (int outer = 0; outer < 2; outer++) {
      try {
        entry.eventType.setValue(a, shw);
        Thread.sleep(5L);
        entry.channels.setValue(b, shw);
        Thread.sleep(5L);
        entry.auxBuses.setValue(c, shw);
        Thread.sleep(5L);
        entry.mainGroups.setValue(d, shw);
        Thread.sleep(5L);
      } catch (InterruptedException ignored) {
      }
    }

    // The save command carries the slot index and name; afterwards the selection source is pointed
    // at the saved slot.
    byte[] buffer = Codec.encodeStringIntStringString("/save", "snippet", idx, name, "");

    shw.connection.sendBytes(buffer);

    shw.snippets.selection.source.setValue(idx, shw);

    return true;
  }

  /**
   * The second argument is ignored; it only matches the dialog callback's parameter.
   */
  void loadSnippet(int idx, int unused) {
    if (display.mixer.isOffline()) {
      LogFacade.log("You must be connected to a mixer", 0);
      return;
    }
    device.goSnippet(idx);
  }

  void deleteSnippet(int idx, int unused) {
    if (display.mixer.isOffline()) {
      LogFacade.log("You must be connected to a mixer", 0);
      return;
    }
    ShowFile shw = device;
    byte[] buffer = Codec.encodeStringIntPair("/delete", "snippet", idx);
    shw.connection.sendBytes(buffer);
  }

  @Override public final void onMessage(MenuEntry entry) {
    MenuPresets.addPrevious(entry);
    MenuPresets.addNext(entry);
  }
}
