/*
 * Gives access to a band's named value set and its limit value.
 */
package lorviDex.band;

import lorviDex.observable.Value;
import lorviDex.text.NamedValue;

public interface BandHolder {
    NamedValue[] bandSet();
    Value limit();
}
