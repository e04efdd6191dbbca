/*
 * Forwards every value-change notification to a FilterResponseControl by calling its refresh,
 * ignoring the old value, new value and message.
 */
package lorviDex.filter4;

import lorviDex.observable.ValueListener;

final class DataChangeListener implements ValueListener {

   final FilterResponseControl control;

   private DataChangeListener(FilterResponseControl p) {
      control = p;
   }

   DataChangeListener(FilterResponseControl p, byte unused) {
      this(p);
   }

   @Override public void dataChanged(Object o, Object n, Object msg) {
      control.refresh();
   }
}
