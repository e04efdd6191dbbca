/*
 * NamedValue pairing a label with a fixed enabled flag; tracksAt returns arrays of these.
 */
package lorviDex.track2;

import lorviDex.text.NamedValue;

public final class NamedFlag extends NamedValue {
    public final boolean enabled;

    public NamedFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }
}
