/*
 * Applies a saved scene to an object graph. The "values" array of k/v pairs is first read into a
 * map, and the root is then scanned for Values. Each Value whose name has an entry is written
 * through applier, and whole-percent progress is reported along the way. applier and namer default
 * to this object and can be replaced. cancel sets a flag that the default apply checks after each
 * write, which ends the loop with an InterruptedException.
 */
package lorviDex.scene2;

import lorviDex.devson.DevsonObject;
import lorviDex.devson.DevsonValue;
import lorviDex.observable.Value;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.concurrent.TimeoutException;

public final class SceneLoader implements NameProvider, Applier {

    public Applier applier = this;

    public NameProvider namer = this;

    public ProgressListener progressListener;

    /**
     * Reset at the start of every applyValues call, so a cancel made before a run has no effect on
     * it.
     */
    private boolean cancelled = false;
    /**
     * Passed as the mask to AnnotationScanner.collect, so 0 selects every annotated Value.
     */
    public int depth = 0;

    public int appliedCount = 0;

    public final void applyValues(Object root, DevsonObject scene) throws InterruptedException, TimeoutException {
        int lastPercent = 0;
        cancelled = false;
        // When keys repeat, the later entry replaces the earlier one, so count is the number of
        // distinct keys.
        Map dValues = new HashMap();
        DevsonValue dValuesArray = scene.getValue("values");
        for (int i = 0, count = dValuesArray.size(); i < count; i++) {
            final DevsonObject dValue = dValuesArray.getObject(i);
            final String key = dValue.getTyped("k", null, String.class);
            final Object v = dValue.getTyped("v", null, Object.class);
            dValues.put(key, v);
        }
        final int count = dValues.size();

        appliedCount = 0;
        final NavigableMap values = AnnotationScanner.collect(root, depth);
        for (Object entry : values.entrySet()) {
            for (Value v : (Set<Value>) ((Map.Entry) entry).getValue()) {
                // Values with no entry, or whose stored value is null, are left unchanged.
                final Object newValue = dValues.get(namer.nameOf(v));
                if (newValue != null) {
                    applier.apply(v, newValue);
                    appliedCount++;
                    // The percent is computed only after a match, so an empty map never divides by
                    // zero; for example, 3 applied of 8 keys gives 37.
                    final int percent = (appliedCount * 100) / count;
                    if (percent != lastPercent) {
                        if (progressListener != null) {
                            progressListener.onProgress(percent);
                        }
                        lastPercent = percent;
                    }
                }
            }
        }
    }

    @Override
    public final void apply(Value value, Object newValue) throws InterruptedException {
        // The write happens before the cancel check, so the value being applied is still stored
        // before the run stops.
        value.setValue(newValue, this);
        if (cancelled) {
            throw new InterruptedException();
        }
    }

    @Override
    public final void cancel() {
        cancelled = true;
        // The call is forwarded only to a replacement applier; calling self would recurse without
        // end.
        if (applier != this) {
            applier.cancel();
        }
    }

    @Override
    public final String nameOf(Value v) {
        return v.getName();
    }
}
