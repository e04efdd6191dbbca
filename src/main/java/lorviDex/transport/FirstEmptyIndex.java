/*
 * Observable count of the leading non-blank names in a fixed array of string values, recomputed
 * whenever any of them changes.
 */
package lorviDex.transport;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

public final class FirstEmptyIndex extends ObservableValue implements ValueListener {
    private final Value[] sources;

    public FirstEmptyIndex(final Value[] nameSources) {
        super(0);
        sources = nameSources;
        int value = 0;
        // Every source gets a listener, since a later name can become leading once an earlier one is filled in.
        for (final Value source : nameSources) {
            source.addListener(this);
        }
        // Counts up to the first null or empty name: for "A", "B", "", "D" the result is 2. A
        // fully filled array gives its length, and an empty array gives 0.
        for (final Value source : nameSources) {
            if (isBlank((String) source.getValue())) {
                break;
            }
            value++;
        }
        setValue(value, this);
    }

    private static boolean isBlank(final String text) {
        return text == null || "".equals(text);
    }

    /**
     * The event arguments are ignored; a full rescan keeps the count right whichever name changed.
     */
    @Override
    public final void dataChanged(final Object value, final Object localValue, final Object owner) {
        int index = 0;
        for (final Value source : sources) {
            if (isBlank((String) source.getValue())) {
                break;
            }
            index++;
        }
        setValue(index, this);
    }
}
