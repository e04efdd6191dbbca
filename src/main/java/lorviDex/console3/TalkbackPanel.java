/*
 * Lays out the Talkback setup screen with a BorderLayout. The left column holds the highlighted
 * Global group of Enable and Ext Mic switches, followed by the Talk A and Talk B switches. The
 * centre row holds the two talkback level panels. TalkbackPage binds every control, while this
 * panel only builds, registers and places them.
 */
package lorviDex.console3;

import lorviDex.toggle.ToggleButton;
import lorviDex.chart.AffixedBox;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.engine.GameEngine;
import lorviDex.widget.HighlightWidget;
import lorviDex.text2.Label;
import lorviDex.mixer9.LevelPanel;
import lorviDex.mixer10.SplitPanel;
import lorviDex.ui.GameRoot;
import lorviDex.listeners.Dimens;

final class TalkbackPanel extends SplitPanel {

   final LevelPanel talkbackA;
   final LevelPanel talkbackB;
   private final Label globalLabel;
   private final HighlightWidget globalSection;
   final ToggleButton extMicSwitch;
   final ToggleButton enableSwitch;
   final ToggleButton talkASwitch;
   final ToggleButton talkBSwitch;

   public TalkbackPanel(GameRoot root, GameEngine engine) {
      super(root, engine, GeneralSetupPage.getMenuItems());
      this.talkbackA = new LevelPanel(this.owner, "Talkback A");
      this.talkbackB = new LevelPanel(this.owner, "Talkback B");
      this.globalLabel = new Label(this.owner, "Global");
      this.globalSection = new HighlightWidget(this.owner);
      this.extMicSwitch = new ToggleButton(this.owner, "Ext Mic");
      this.enableSwitch = new ToggleButton(this.owner, "Enable");
      this.talkASwitch = new ToggleButton(this.owner, "Talk A");
      this.talkBSwitch = new ToggleButton(this.owner, "Talk B");
      // globalSection and globalLabel are registered before the controls, and AffixedBox later
      // pairs them with the switch group.
      this.addChild(this.globalSection);
      this.addChild(this.globalLabel);
      this.addChild(this.talkbackA);
      this.addChild(this.talkbackB);
      this.addChild(this.enableSwitch);
      this.addChild(this.extMicSwitch);
      this.addChild(this.talkASwitch);
      this.addChild(this.talkBSwitch);
   }

   @Override
   public final void layoutContent(float x, float y, float width, float height) {
      float unit = Dimens.unit;
      VerticalLayout switches = new VerticalLayout(0, unit);
      switches.addChild(this.enableSwitch);
      switches.addChild(this.extMicSwitch);
      // The switch group is prepared before AffixedBox takes it, and global.build() yields the
      // child that is added to the left column.
      AffixedBox global = new AffixedBox(this.globalLabel, this.globalSection, switches.prepare());
      VerticalLayout leftColumn = new VerticalLayout(0, unit);
      leftColumn.addChild(global.build());
      leftColumn.addChild(this.talkASwitch);
      leftColumn.addChild(this.talkBSwitch);
      BorderLayout border = new BorderLayout(unit);
      // leftColumn is prepared as it is assigned, after all three of its children are in it.
      border.left = leftColumn.prepare();
      HorizontalLayout buses = new HorizontalLayout(2, 0.0F);
      // The two level panels sit side by side with crossMode 1 and no gap between them.
      buses.crossMode = 1;
      buses.addChild(this.talkbackA);
      buses.addChild(this.talkbackB);
      border.center = buses.prepare();
      // The BorderLayout takes the whole area directly, with no padding box around it.
      border.place(x, y, width, height);
   }
}
