/*
 * Supplies six fixed named layers whose index arrays run consecutively from 0 to 35 with no gaps
 * or overlaps, plus a fresh layer model on each request.
 */
package lorviDex.channel;

import lorviDex.layer.Layer;
import lorviDex.layer.LayerModel;
import lorviDex.layer.LayerProvider;
import lorviDex.layer.LayerSpec;

import java.util.ArrayList;
import java.util.List;

public final class ChannelGroups implements LayerProvider {

    @Override
    public List getLayers() {
        // A new list is built on every call, so a caller changing it does not affect later calls;
        // the groups hold 8, 8, 5, 6, 5 and 4 indices.
        List<LayerSpec> layers = new ArrayList<LayerSpec>();
        layers.add(new LayerSpec("CH 1-8", new int[] {0, 1, 2, 3, 4, 5, 6, 7}));
        layers.add(new LayerSpec("CH 9-16", new int[] {8, 9, 10, 11, 12, 13, 14, 15}));
        layers.add(new LayerSpec("Aux / FX", new int[] {16, 17, 18, 19, 20}));
        layers.add(new LayerSpec("Bus", new int[] {21, 22, 23, 24, 25, 26}));
        layers.add(new LayerSpec("FXSnd / Main", new int[] {27, 28, 29, 30, 31}));
        layers.add(new LayerSpec("DCA", new int[] {32, 33, 34, 35}));

        return layers;
    }

    @Override
    public Layer getLayer() {
        return new LayerModel();
    }
}
