/*
 * Read-only text for an Integer source, formatted by TimeFormat as hours, minutes and seconds;
 * writes are ignored.
 */
package lorviDex.bind;

import lorviDex.observable.Value;
import lorviDex.text.TimeFormat;

public final class IntToStringBinding extends BindingBase{

    /**
     * When true, a minus sign is prefixed regardless of the source's own sign.
     */
    public boolean signed = false;

    public IntToStringBinding(Value source){
        super(source);
    }

    @Override
    public final Object getValue(){
        int value = ((Integer) source.getValue()).intValue();
        if (signed){
            return "-" + TimeFormat.formatHoursMinutesSeconds(value);
        }
        return TimeFormat.formatHoursMinutesSeconds(value);
    }

    @Override
    public final void setValue(Object value, Object source){}

}
