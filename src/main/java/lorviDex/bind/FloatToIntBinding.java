/*
 * Exposes an Integer source as a Float.
 */
package lorviDex.bind;

import lorviDex.observable.Value;

public final class FloatToIntBinding extends BindingBase{

    public FloatToIntBinding(Value source){
        super(source);
    }

    @Override
    public final Object getValue(){
        return Float.valueOf((float)((Integer) source.getValue()).intValue());
    }

    @Override
    public final void setValue(Object value, Object source){
        Float f = (Float) value;
        // The cast truncates toward zero: 2.9 stores 2 and -2.9 stores -2.
        this.source.setValue(Integer.valueOf((int)f.floatValue()), source);
    }

}
