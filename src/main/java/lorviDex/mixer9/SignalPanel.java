/*
 * Three tabs (Outputs, Signal Source and Signal Tap) form the panel's whole drawable. The first
 * tab is bound to a constant zero value at construction. setSignalInfo gives the other two the
 * left and right values of an ItemSource, and invalidate releases only those two.
 */
package lorviDex.mixer9;

import lorviDex.geometry2.LayoutItem;
import lorviDex.items.ItemSource;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.panel.ChoiceGroup;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

public final class SignalPanel extends GroupPanel {

   public final Value zeroValue = ObservableValue.of(Integer.valueOf(0));
   public final ChoiceGroup tabs = new ChoiceGroup(owner, new String[]{"Outputs", "Signal Source", "Signal Tap"});

   public SignalPanel(GameRoot gr) {
      super(gr);
      addChild(tabs);

      tabs.options[0].setBinding(zeroValue);
   }

   @Override public void invalidate() {
      super.invalidate();
      tabs.options[1].invalidate();
      tabs.options[2].invalidate();
   }

   public void setSignalInfo(ItemSource signalChIndexes) {
      tabs.options[1].setBinding(signalChIndexes.getLeft());
      tabs.options[2].setBinding(signalChIndexes.getRight());
   }

   @Override public LayoutItem createDrawable() {
      return tabs;
   }
}
