/*
 * Value that can also be read directly as a primitive boolean.
 */
package lorviDex.bind;

import lorviDex.observable.Value;

public interface BooleanBinding extends Value{
    boolean getBoolean();
}
