/*
 * Exposes an observable Value and accepts an int index to set.
 */
package lorviDex.scene;

import lorviDex.observable.Value;

public interface IndexedSource {

    public Value getValue();
    public void setIndex(int page);
}
