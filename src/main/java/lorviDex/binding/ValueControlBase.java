/*
 * Base for bindings, adding an abstract unbind and a value range that defaults to null.
 */
package lorviDex.binding;

import lorviDex.control.ValueControl;
import lorviDex.range.ValueRange;

abstract public class ValueControlBase implements ValueControl {

    abstract public void unbind();

    public ValueRange getValueRange() {
        return null;
    }
}
