/*
 * Integer observable that stores each new value, notifies listeners and, when possible, writes
 * itself to the store.
 */
package lorviDex.properties;

import lorviDex.convert.Converters;
import lorviDex.in.BaseHandler;
import lorviDex.observable.ObservableValue;

public final class IntegerProperty extends ObservableValue {
    public IntegerProperty(BaseHandler baseHandler, String str, Integer num) {
        super(baseHandler, str, num, Converters.toInteger, null);
    }

    @Override // lorviDex.observable.ObservableValue
    public final void setValue(Object obj, Object obj2) {
        this.value = (Integer) obj;
        notifyListeners(obj2);
        // A null second argument, name or store skips the putIndexed write, so such updates only
        // notify listeners.
        if (obj2 == null || this.name == null || this.store == null) {
            return;
        }
        this.store.putIndexed(this, 1);
    }
}
