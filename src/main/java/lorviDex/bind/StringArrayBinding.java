/*
 * Read-only label lookup that maps an Integer source to an entry of a fixed String array.
 */
package lorviDex.bind;

import lorviDex.observable.Value;

public final class StringArrayBinding extends BindingBase{

    private final String[] labels;

    public StringArrayBinding(Value source, String[] labels){
        super(source);
        this.labels = labels;
    }

    @Override
    public final Object getValue(){
        int value = ((Integer) source.getValue()).intValue();
        // Out-of-range values, e.g. -1 or labels.length, give an empty string.
        if (value >= 0 && value < labels.length){
            return labels[value];
        }
        return "";
    }

    @Override
    public final void setValue(Object value, Object source){
        // read-only binding
    }

}
