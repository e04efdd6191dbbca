/*
 * Supplies the observable value a FloatBinding drives, together with the option that describes it.
 */
package lorviDex.binding;

import lorviDex.observable.Value;
import lorviDex.options2.Option;

public interface BindingSource {

    Value getParameter();
    Option getDescriptor();

}
