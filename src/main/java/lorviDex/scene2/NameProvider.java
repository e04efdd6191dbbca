/*
 * Gives the key string under which a Value is written to and matched in a scene.
 */
package lorviDex.scene2;

import lorviDex.observable.Value;

public interface NameProvider {
    String nameOf(Value v);
}
