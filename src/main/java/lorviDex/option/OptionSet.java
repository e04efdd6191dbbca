/*
 * Contract for an option collection: it sets a level, applies a raw option list with a count and a
 * Listener, and reports state flags, a count and its entries.
 */
package lorviDex.option;

import java.util.List;

public interface OptionSet {
    void setLevel(int level);

    void apply(List option, int count, Listener listener);

    boolean isActive();

    boolean isReady();

    boolean isLocked();

    int count();

    boolean isVisible();

    Entry[] entries();

    boolean isDirty();
}
