/*
 * Shows a Float source as a Boolean switch between an on value and an off value, which default to
 * 1.0 and 0.0.
 */
package lorviDex.bind;

import lorviDex.observable.Value;

public final class BooleanToFloatBinding extends BindingBase{

    private final float onValue;
    private final float offValue;

    public BooleanToFloatBinding(Value source){
        this(source, 1.0F);
    }

    public BooleanToFloatBinding(Value source, float onValue){
        this(source, onValue, 0.0F);
    }

    public BooleanToFloatBinding(Value source, float onValue, float offValue){
        super(source);
        this.onValue = onValue;
        this.offValue = offValue;
    }

    @Override
    public final Object getValue(){
        float value = ((Float) source.getValue()).floatValue();
        // Exact float equality with onValue; every other value, offValue included, reads as false.
        return Boolean.valueOf((value == onValue));
    }

    @Override
    public final void setValue(Object value, Object source){
        Boolean bl = (Boolean) value;
        // Writing false stores offValue, so a later read gives false unless the two values are
        // equal.
        float sourceValue = bl.booleanValue() ? onValue : offValue;
        this.source.setValue(Float.valueOf(sourceValue), source);
    }

}
