/*
 * Exposes a Float source as an Integer, truncating toward zero on read.
 */
package lorviDex.bind;

import lorviDex.observable.Value;

public final class IntToFloatBinding extends BindingBase{

    public IntToFloatBinding(Value source){
        super(source);
    }

    @Override
    public final Object getValue(){
        return Integer.valueOf((int)((Float) source.getValue()).floatValue());
    }

    @Override
    public final void setValue(Object value, Object source){
        Integer integer = (Integer) value;
        // E.g. 7 stores 7.0; ints beyond 2^24 in magnitude may round to the nearest float.
        this.source.setValue(Float.valueOf(integer.intValue()), source);
    }

}
