/*
 * Groups four card-output bank choices in a ChoiceGroup wrapped by a titled CompositeWidget, which
 * is added as a child and also returned as the panel's whole layout.
 */
package lorviDex.mixer9;

import lorviDex.geometry2.LayoutItem;
import lorviDex.panel.ChoiceGroup;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.CompositeWidget;

public final class CardOutsPanel extends GroupPanel {

   public final ChoiceGroup outs = new ChoiceGroup(owner, new String[]{"Out 1-8", "Out 9-16", "Out 17-24", "Out 25-32"});

   private final CompositeWidget outsGroup;

   public CardOutsPanel(GameRoot p) {
      super(p);
      
      outsGroup = new CompositeWidget(p, outs, "Card Outs");
      addChild(outsGroup);

      colorRef.y = -1.0F;
   }

   @Override public LayoutItem createDrawable() {
      return outsGroup;
   }
}
