/*
 * Groups four XLR output bank choices in a ChoiceGroup, wraps it in a titled CompositeWidget added
 * as a child, and returns that widget as the panel's layout.
 */
package lorviDex.mixer9;

import lorviDex.geometry2.LayoutItem;
import lorviDex.panel.ChoiceGroup;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.CompositeWidget;

public final class XlrOutsPanel extends GroupPanel {

   public final ChoiceGroup xlrTabs = new ChoiceGroup(owner, new String[]{"XLR 1-4", "XLR 5-8", "XLR 9-12", "XLR 13-16"});

   private final CompositeWidget xlrGroup;

   public XlrOutsPanel(GameRoot p) {
      super(p);
      xlrGroup = new CompositeWidget(p, xlrTabs, "XLR Outs");
      addChild(xlrGroup);
   }

   @Override public LayoutItem createDrawable() {
      return xlrGroup;
   }
}
