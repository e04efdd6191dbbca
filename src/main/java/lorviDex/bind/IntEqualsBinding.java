/*
 * Boolean view of whether an Integer source equals an expected value. Writing true stores the
 * expected value; writing false stores the fallback if one was given.
 */
package lorviDex.bind;

import lorviDex.observable.Value;

public final class IntEqualsBinding extends BindingBase{

    private final int expected;
    private int fallback;
    private boolean hasFallback;

    public IntEqualsBinding(Value source, int expected){
        super(source);
        this.hasFallback = false;
        this.expected = expected;
    }

    public IntEqualsBinding(Value source, int expected, int fallback){
        this(source, expected);
        this.fallback = fallback;
        this.hasFallback = true;
    }

    @Override
    public final Object getValue(){
        int value = ((Integer) source.getValue()).intValue();
        return Boolean.valueOf((value == expected));
    }

    @Override
    public final void setValue(Object value, Object source){
        Boolean bl = (Boolean) value;
        if (bl.booleanValue()){
            this.source.setValue(Integer.valueOf(expected), source);
        }else if (hasFallback){
            this.source.setValue(Integer.valueOf(fallback), source);
        }
    }

}
