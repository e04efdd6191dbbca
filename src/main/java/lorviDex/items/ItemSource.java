/*
 * Supplies a pair of observable values, a left and a right.
 */
package lorviDex.items;

import lorviDex.observable.Value;

public interface ItemSource {

    Value getLeft();

    Value getRight();
}
