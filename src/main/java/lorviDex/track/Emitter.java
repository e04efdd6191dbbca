/*
 * Exposes a kind number, tagged with Marker, and an observable signal value.
 */
package lorviDex.track;

import lorviDex.observable.Value;

public interface Emitter
{
    @Marker
    public int getKind();
    public Value getSignal();
}
