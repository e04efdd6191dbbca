/*
 * Lays out the general console setup screen as three side-by-side columns: the mute options, the
 * lock switch with the sync-time and initialize buttons, and the two clock selectors. The
 * constructor only creates the widgets and registers them as children. GeneralSetupPage binds them
 * to mixer settings and listens for the two IntButton clicks. Each layoutContent call rebuilds the
 * layout tree from scratch, places it, and then outlines each control group with its
 * HighlightWidget.
 */
package lorviDex.console3;

import lorviDex.toggle.IntButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.engine.GameEngine;
import lorviDex.widget.HighlightWidget;
import lorviDex.text2.Label;
import lorviDex.mixer10.SplitPanel;
import lorviDex.ui.GameRoot;
import lorviDex.selector.OptionSelector;
import lorviDex.listeners.Dimens;

/**
 * Fields without private are read and bound directly by GeneralSetupPage in the same package.
 */
final class GeneralPanel extends SplitPanel {

   private final Label muteSystem = new Label(this.owner, "Mute System");
   final ToggleButton hardMute;
   final ToggleButton dcaGroups;
   private final HighlightWidget muteSection;
   private final Label generalHeader;
   final ToggleButton lockSwitch;
   final IntButton syncTimeButton;
   final IntButton initializeButton;
   private final HighlightWidget lockSection;
   private final Label clockHeader;
   final OptionSelector clockTime;
   final OptionSelector clockDate;
   private final HighlightWidget clockSection;

   public GeneralPanel(GameRoot root, GameEngine engine) {
      super(root, engine, GeneralSetupPage.getMenuItems());
      this.hardMute = new ToggleButton(this.owner, "Hard Mute");
      this.dcaGroups = new ToggleButton(this.owner, "DCA Groups");
      this.muteSection = new HighlightWidget(this.owner);
      this.generalHeader = new Label(this.owner, "General");
      this.lockSwitch = new ToggleButton(this.owner, "Lock");
      // The integers 0 and 1 are the ids GeneralSetupPage.onClick receives: 0 syncs the device
      // clock and 1 starts console initialization.
      this.syncTimeButton = new IntButton(this.owner, "Sync Time", 0);
      this.initializeButton = new IntButton(this.owner, "Initialize", 1);
      this.lockSection = new HighlightWidget(this.owner);
      this.clockHeader = new Label(this.owner, "Clock");
      this.clockTime = new OptionSelector(this.owner);
      this.clockDate = new OptionSelector(this.owner);
      this.clockSection = new HighlightWidget(this.owner);
      // The three HighlightWidgets are registered before the controls they outline, and each
      // widget is added exactly once; layoutContent only arranges these children and never adds
      // new ones.
      this.addChild(this.muteSection);
      this.addChild(this.clockSection);
      this.addChild(this.lockSection);
      this.addChild(this.muteSystem);
      this.addChild(this.hardMute);
      this.addChild(this.dcaGroups);
      this.addChild(this.generalHeader);
      this.addChild(this.lockSwitch);
      this.addChild(this.syncTimeButton);
      this.addChild(this.initializeButton);
      this.addChild(this.clockHeader);
      this.addChild(this.clockTime);
      this.addChild(this.clockDate);
   }

   @Override
   public final void layoutContent(float x, float y, float width, float height) {
      float unit = Dimens.unit;
      // The outer layout uses crossMode 1, the three columns sit four units apart horizontally,
      // and there is no gap inside a column.
      VerticalLayout root = new VerticalLayout(0, unit);
      root.crossMode = 1;
      HorizontalLayout columns = new HorizontalLayout(0, 4.0F * unit);
      VerticalLayout column = new VerticalLayout(0, 0.0F);
      column.addChild(this.muteSystem);
      LinearLayout muteGroup = new VerticalLayout(0, 0.0F);
      muteGroup.addChild(this.hardMute);
      muteGroup.addChild(this.dcaGroups);
      // Every inner layout is prepared before it is added to its parent, working from the
      // innermost group out to root, so a parent only ever takes finished children.
      muteGroup.prepare();
      column.addChild(muteGroup);
      column.prepare();
      columns.addChild(column);
      column = new VerticalLayout(0, 0.0F);
      column.addChild(this.generalHeader);
      VerticalLayout lockGroup = new VerticalLayout(0, 0.0F);
      lockGroup.addChild(this.lockSwitch);
      lockGroup.addChild(this.syncTimeButton);
      lockGroup.addChild(this.initializeButton);
      lockGroup.prepare();
      column.addChild(lockGroup);
      column.prepare();
      columns.addChild(column);
      column = new VerticalLayout(0, 0.0F);
      column.addChild(this.clockHeader);
      VerticalLayout clockGroup = new VerticalLayout(0, 0.0F);
      clockGroup.addChild(this.clockTime);
      clockGroup.addChild(this.clockDate);
      clockGroup.prepare();
      column.addChild(clockGroup);
      column.prepare();
      columns.addChild(column);
      columns.prepare();
      root.addChild(columns);
      root.prepare();
      // The whole block is shifted right by two units, while the full width and height are still
      // passed in.
      root.place(x + 2.0F * unit, y, width, height);
      // Outlines are drawn only after root.place has positioned the groups, so each
      // HighlightWidget traces the placed group itself and not its header label.
      this.muteSection.drawOutline(muteGroup);
      this.lockSection.drawOutline(lockGroup);
      this.clockSection.drawOutline(clockGroup);
   }
}
