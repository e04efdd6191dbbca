/*
 * Channel registry for the siexp2 setup: the constructor places channel groups one after another
 * in a shared index range, and getChannelTypes lists five of them.
 */
package lorviDex.siexp2;

import lorviDex.mixer.ChannelLayout;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.palette.ColorPalette;

import java.util.ArrayList;
import java.util.List;

public final class Siexp2Config extends ChannelRegistry {

    public Siexp2Config()
    {
        // Offsets accumulate: inputs 0–53, auxes 54–59, mixes 60–73, matrices 74–77, mains 78–79.
        int index = 0;
        inputs.count = 54; inputs.offset = index;
        index += inputs.count;
        auxes.count = 6; auxes.offset = index;
        index += auxes.count;
        mixes.count = 14; mixes.offset = index;
        index += mixes.count;
        matrices.count = 4; matrices.offset = index;
        index += matrices.count;

        mains.count = 2; mains.offset = index;
        index += mains.count;

        // fxSends gets a count but offset -1 rather than a place in the sequence, and is left out
        // of getChannelTypes.
        fxSends.count = 4;
        fxSends.offset = -1;
    }


    @Override
    public final ChannelLayout createLayout() {

        return new ColorPalette();
    }

    @Override
    public List getChannelTypes() {
        List list = new ArrayList();
        list.add(inputs);
        list.add(auxes);
        list.add(mixes);
        list.add(matrices);
        list.add(mains);
        return list;
    }

    @Override
    public String getLabel() {

        return "siexp2";
    }
}
