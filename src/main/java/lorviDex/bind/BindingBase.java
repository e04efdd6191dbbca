/*
 * Base for a derived view of one source Value: subclasses convert in getValue and setValue, while
 * name and range come straight from the source. It subscribes itself to the source only while it
 * has observers. Each source change is re-announced to those observers with the freshly derived
 * value.
 */
package lorviDex.bind;

import lorviDex.codec.Item;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.range.ValueRange;
import lorviDex.tag.Tag;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingBase implements Value, ValueListener{

    protected final Value source;
    protected final List observers = new ArrayList();

    public BindingBase(Value source){
        this.source = source;
    }

    @Override
    public final String getName(){
        return source.getName();
    }

    @Override
    public final ValueRange getRange(){
        return source.getRange();
    }

    @Override
    public void addListener(ValueListener vl){
        // Subscribes before the first observer is stored; later observers share that one
        // subscription.
        if (observers.size() == 0){
            source.addListener(this);
        }
        observers.add(vl);
    }

    @Override
    public void removeListener(ValueListener vl){
        observers.remove(vl);
        if (observers.size() == 0){
            source.removeListener(this);
        }
    }

    public void dispose(){
        observers.clear();
        source.removeListener(this);
    }

    @Override
    public final void notifyListeners(Object source){
        // Computed once, so every observer receives the same derived value.
        Object currentValue = getValue();
        for (ValueListener valueListener : (List<ValueListener>) observers) {
            valueListener.dataChanged(currentValue, source, null);
        }
    }

    @Override
    public final byte[] toBytes(){
        return new byte[0];
    }

    @Override
    public void dataChanged(Object oldValue, Object newValue, Object parameter){
        // The second argument is forwarded as the source of the re-announcement.
        notifyListeners(newValue);
    }

    @Override
    public final void onEvent(Item item, Tag tag){

    }

}
