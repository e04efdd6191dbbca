/*
 * Observable preset with a name, a selection flag and a 0-based index; toString prints the index
 * 1-based, so index 4 with name "Chorus" gives "5: Chorus".
 */
package lorviDex.presets;

import lorviDex.observable.ObservableValue;

public final class EffectPreset extends ObservableValue {
    public String name2 = "";
    public boolean selected = false;
    public int index;

    protected EffectPreset(int presetIndex) {
        super(null);
        index = presetIndex;
    }

    @Override
    public final String toString() {
        return (index + 1) + ": " + name2;
    }
}
