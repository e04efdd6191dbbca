/*
 * Keyed supplier of the control collection that belongs to a layout id.
 */
package lorviDex.controls;

import lorviDex.registry2.Keyed;

public interface ControlListProvider extends Keyed {
    ControlCollection getControlList(int layoutId);
}
