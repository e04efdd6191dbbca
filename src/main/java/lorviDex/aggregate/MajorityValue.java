/*
 * Boolean aggregate that is true when at least half of the children are true; writing it sets
 * every child to the written value.
 */
package lorviDex.aggregate;

import lorviDex.observable.Value;

import java.util.List;

public final class MajorityValue extends CompositeValue {

    @Override
    protected final void applyValue(Object newValue) {
        Boolean bl = (Boolean) newValue;
        for (Value item : (List<Value>) items) {
            item.setValue(bl, this);
        }
    }

    public MajorityValue() {
        super(Boolean.FALSE);
    }

    @Override
    public final void dataChanged(Object value, Object source, Object index) {
        if (source == this) {
            return;
        }
        int size = items.size();
        int count = 0;
        for (Value item : (List<Value>) items) {
            if ((Boolean) item.getValue()) {
                count++;
            }
        }
        // E.g. 2 of 4 gives 0.5, which is true; 1 of 3 gives false; with no children 0/0 is NaN,
        // which compares false.
        float f = (float) count / size;
        setValue(Boolean.valueOf((f >= 0.5F)), this);
    }
}
