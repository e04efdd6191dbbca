/*
 * ValueRange whose subclasses compute a float from progress and total in interpolate.
 */
package lorviDex.easing;

import lorviDex.range.ValueRange;

public abstract class Easing extends ValueRange {
    public Easing(float range) {
        super(range);
    }

    public abstract float interpolate(float progress, float total);
}
