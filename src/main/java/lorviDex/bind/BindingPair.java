/*
 * Splits a value into a read side and a write side. Reads, listener registration, notifications,
 * name, range, bytes and events all go to first, while writes go to second. Listeners therefore
 * see a write only through whatever change it causes in first.
 */
package lorviDex.bind;

import lorviDex.codec.Item;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.range.ValueRange;
import lorviDex.tag.Tag;

public final class BindingPair implements Value {

    private final Value first;
    private final Value second;

    public BindingPair(Value first, Value second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String getName(){
        return first.getName();
    }

    @Override
    public final Object getValue(){
        return first.getValue();
    }

    @Override
    public final void setValue(Object value, Object source){
        // The write bypasses first entirely.
        second.setValue(value, source);
    }

    @Override
    public final void addListener(ValueListener valueListener){
        first.addListener(valueListener);
    }

    @Override
    public final void removeListener(ValueListener valueListener){
        first.removeListener(valueListener);
    }

    @Override
    public final void notifyListeners(Object source){
        first.notifyListeners(source);
    }

    @Override
    public final ValueRange getRange(){
        return first.getRange();
    }

    @Override
    public final byte[] toBytes(){
        return first.toBytes();
    }

    @Override
    public final void onEvent(Item item, Tag tag){
        this.first.onEvent(item, tag);
    }

}
