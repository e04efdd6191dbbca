/*
 * Shows an Integer source as text and parses text written to it.
 */
package lorviDex.bind;

import lorviDex.observable.Value;

public final class StringToIntBinding extends BindingBase{

    public StringToIntBinding(Value source){
        super(source);
    }

    @Override
    public final Object getValue(){
        return String.valueOf(source.getValue());
    }

    @Override
    public final void setValue(Object value, Object originSource){
        String text = (String) value;
        try{
            // Text that parseInt rejects, such as "1.5" or "abc", is silently dropped, and the
            // source keeps its value.
            int parsedValue = Integer.parseInt(text);
            source.setValue(Integer.valueOf(parsedValue), originSource);
        }catch(NumberFormatException ignored){}
    }

}
