/*
 * Averages float children on the range's internal scale. When the average itself is written, every
 * child moves by the same amount and keeps its distance from the average. dataChanged recomputes
 * the average and refreshes the per-child offsets. applyValue adds those offsets to the new target
 * and clamps each result to the range's raw limits. offsets is kept index-parallel to items.
 */
package lorviDex.aggregate;

import lorviDex.observable.Value;
import lorviDex.range.ValueRange;

import java.util.ArrayList;
import java.util.List;

public final class FloatAverage extends CompositeValue {

    public float min = 0.0F;
    public float max = 0.0F;

    // offset of each item from the average, in scale units
    private final List offsets = new ArrayList();
    private final float minLimit;
    private final float maxLimit;
    private final float minInternal;
    private final float maxInternal;

    @Override
    protected final void applyValue(Object newValue) {
        Float f = (Float) newValue;
        // Converts the raw value to the internal scale, the same conversion toInternal performs.
        float value = range.toScale(range.normalize(f.floatValue()));
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Value item = (Value) items.get(i);
            float offset = ((Float) offsets.get(i)).floatValue();
            float newItemValue = fromInternal(value + offset);
            // Clamped to [minLimit, maxLimit], the raw values at normalized 0 and 1; e.g. an
            // internal target of 0.7 with offsets -0.1 and +0.1 gives children at 0.6 and 0.8
            // before conversion back to raw.
            item.setValue(Float.valueOf(Math.max(minLimit, Math.min(maxLimit, newItemValue))), this);
        }
        updateRange();
    }

    public FloatAverage(ValueRange range) {
        super(0.0F);
        this.range = range;
        this.minLimit = range.denormalize(0.0F);
        this.maxLimit = range.denormalize(1.0F);
        this.minInternal = range.toScale(0.0F);
        this.maxInternal = range.toScale(1.0F);
    }

    @Override
    public final void addObserver(Value observer) {
        if (observer == null) return;
        // The offset slot is added before super.addObserver, because that call triggers
        // dataChanged, which writes offsets at the new child's index.
        offsets.add(Float.valueOf(0.0F));
        super.addObserver(observer);
    }

    @Override
    public final void clearObservers() {
        super.clearObservers();
        offsets.clear();
    }

    private float fromInternal(float f) {
        return range.denormalize(range.fromScale(f));
    }

    private float toInternal(float f) {
        return range.toScale(range.normalize(f));
    }

    private void updateRange() {
        // With no children, max stays 0 and min keeps its starting constant.
        float max = 0.0F;
        float min = 2.14748365E9F;
        for (Value item : (List<Value>) items) {
            float value = ((Float) item.getValue()).floatValue();
            if (value > max) {
                max = value;
            }
            if (value < min) {
                min = value;
            }
        }
        this.max = max;
        this.min = min;
    }

    @Override
    public final void dataChanged(Object value, Object source, Object index) {
        // Ignores notifications tagged with this, i.e. echoes of the writes applyValue made.
        if (source == this) {
            return;
        }

        int size = items.size();
        float sum = 0.0F;
        for (Value item : (List<Value>) items) {
            float itemInternal = toInternal(((Float) item.getValue()).floatValue());
            sum += itemInternal;
        }
        float average = sum / size;

        updateRange();
        // Tagged with this so the new average is stored without being pushed back down to the
        // children.
        setValue(Float.valueOf(fromInternal(average)), this);

        // A zero average becomes 1.0E-5 only for the offset pass below, so each offset is then the
        // child's internal value minus 1.0E-5.
        if (average == 0.0F) {
            average = 1.0E-5F;
        }

        for (int i = 0; i < size; i++) {
            float itemValue = toInternal(((Float) ((Value) items.get(i)).getValue()).floatValue());
            offsets.set(i, itemValue - average);
        }
    }
}
