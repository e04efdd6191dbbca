/*
 * Exposes the bits selected by a mask within an Integer source as a single Boolean, read and
 * written in place.
 */
package lorviDex.bind;

import lorviDex.observable.Value;

public final class BitFlagBinding extends BindingBase{

    private final int mask;

    public BitFlagBinding(Value source, int mask){
        super(source);
        this.mask = Integer.valueOf(mask).intValue();
    }

    @Override
    public final Object getValue(){
        int value = ((Integer) source.getValue()).intValue();
        // True when any of the masked bits is set.
        return Boolean.valueOf(((value & mask) != 0));
    }

    @Override
    public final void setValue(Object value, Object source){
        if (((Boolean) value).booleanValue()){
            int newValue = ((Integer) this.source.getValue()).intValue() | mask;
            this.source.setValue(Integer.valueOf(newValue), source);
        }else{
            // Clears the masked bits and keeps the rest: source 0b1011 with mask 0b0010 becomes
            // 0b1001.
            int newValue = ((Integer) this.source.getValue()).intValue() & (mask ^ 0xFFFFFFFF);
            this.source.setValue(Integer.valueOf(newValue), source);
        }
    }

}
