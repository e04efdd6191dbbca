package lorviDex.bind;

import lorviDex.observable.Value;
import lorviDex.range.ValueRange;

/**
 * Read-only text for a float source, formatted from its position in the source range (the source
 * keeps the raw value, which fromRaw turns into the position).
 * Writes are ignored.
 */
public final class FloatToStringBinding extends BindingBase{

    private String text;

    public FloatToStringBinding(Value source){
        super(source);
        updateText((Float) source.getValue(), this, null);
    }

    private void updateText(Float value, Object source, Object index){
        ValueRange range = this.source.getRange();
        float outputValue = range.fromRaw(value.floatValue());
        // The text is cached before listeners are notified, so they read the new string.
        text = range.formatNormalized(outputValue);
        super.dataChanged(value, source, index);
    }

    @Override
    public final Object getValue(){
        return text;
    }

    @Override
    public final void setValue(Object value, Object source){}

    @Override
    public final void dataChanged(Object value, Object source, Object index){
        updateText((Float) value, source, index);
    }

}
