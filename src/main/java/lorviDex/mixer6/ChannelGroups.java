/*
 * Supplies a fixed list of ten named layers, each covering eight channel indices, from 0 through
 * 79, and hands out a fresh layer model on request.
 */
package lorviDex.mixer6;

import lorviDex.layer.Layer;
import lorviDex.layer.LayerModel;
import lorviDex.layer.LayerProvider;
import lorviDex.layer.LayerSpec;

import java.util.ArrayList;
import java.util.List;

public final class ChannelGroups implements LayerProvider {
    @Override
    public final List getLayers() {
        // A new list is built on every call, so a caller can change the one it gets without
        // affecting later calls.
        List out = new ArrayList();
        out.add(new LayerSpec("CH 1-8",new int [] {0,1,2,3,4,5,6,7}));
        out.add(new LayerSpec("CH 9-16",new int [] {8,9,10,11,12,13,14,15}));
        out.add(new LayerSpec("CH 17-24",new int [] {16,17,18,19,20,21,22,23}));
        out.add(new LayerSpec("CH 25-32",new int [] {24,25,26,27,28,29,30,31}));
        out.add(new LayerSpec("AuxIn",new int [] {32,33,34,35,36,37,38,39}));
        out.add(new LayerSpec("FX",new int [] {40,41,42,43,44,45,46,47}));
        out.add(new LayerSpec("Bus 1-8",new int [] {48,49,50,51,52,53,54,55}));
        out.add(new LayerSpec("Bus 9-16",new int [] {56,57,58,59,60,61,62,63}));
        // The indices in each array are kept in the order written here.
        out.add(new LayerSpec("Mtx LR",new int [] {64,65,66,67,68,69,71,70}));
        out.add(new LayerSpec("DCA 1-8",new int [] {72,73,74,75,76,77,78,79}));

        return out;
    }

    @Override
    public final Layer getLayer() {
        // Returns a new LayerModel on each call, so callers never share one instance.
        return new LayerModel();
    }
}
