/*
 * Mutable holder for one channel: named nodes, names, four peak-level values and a size fixed by
 * the constructor argument.
 */
package lorviDex.channels;

import lorviDex.observable.PeakFloatValue;
import lorviDex.text.NamedValue;

public final class ChannelState {
    public NamedValue[] nodes;
    public String[] names;
    public PeakFloatValue portA;
    public PeakFloatValue portB;
    public PeakFloatValue portC;
    public PeakFloatValue portD;
    public int size;

    public ChannelState(int i) {
        this.size = i;
    }
}
