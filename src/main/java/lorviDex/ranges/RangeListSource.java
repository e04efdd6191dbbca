/*
 * Turns a ChannelRegistry into layer ranges. Inputs, auxes, mixes, matrices and mains are cut, in
 * that order, into chunks of up to 8 channels. Each chunk becomes a LayerSpec range labelled with
 * 1-based numbers within its group. getLayer returns a new LayerModel on every call.
 */
package lorviDex.ranges;

import lorviDex.layer.Layer;
import lorviDex.layer.LayerModel;
import lorviDex.layer.LayerProvider;
import lorviDex.layer.LayerSpec;
import lorviDex.mixer.ChannelRegistry;

import java.util.ArrayList;
import java.util.List;

public final class RangeListSource
        implements LayerProvider {
    private final ChannelRegistry source;

    public RangeListSource(ChannelRegistry rangeSource) {
        this.source = rangeSource;
    }

    @Override
    public final List getLayers() {
        ArrayList arrayList = new ArrayList();
        // Inputs start at channel 0, while every other group starts at its own offset.
        this.addRanges(arrayList, "CH ", 0, 8, this.source.inputs.count);
        this.addRanges(arrayList, "ST ", this.source.auxes.offset, 8, this.source.auxes.count);
        this.addRanges(arrayList, "Mix ", this.source.mixes.offset, 8, this.source.mixes.count);
        this.addRanges(arrayList, "Mtx ", this.source.matrices.offset, 8, this.source.matrices.count);
        // The Main prefix has no trailing space, so two mains give the label Main1-2.
        this.addRanges(arrayList, "Main", this.source.mains.offset, 8, this.source.mains.count);
        return arrayList;
    }

    @Override
    public final Layer getLayer() {
        return new LayerModel();
    }

    // Splits [start, start + count) into chunks of at most chunkSize, labelled by 1-based numbers.
    private static void addRanges(List list, String prefix, int start, int chunkSize, int count) {
        int end = start + count;
        int firstNumber = 1;
        int position = start;
        while (position < end) {
            int size = chunkSize;
            // The last chunk is shortened. For example, 20 channels from 0 give CH 1-8 over 0 to
            // 8, CH 9-16 over 8 to 16 and CH 17-20 over 16 to 20. A count of 0 adds nothing.
            if (position + chunkSize > end) {
                size = end - position;
            }
            String label = String.valueOf(new StringBuffer().append(prefix).append(firstNumber).append("-").append(firstNumber + size - 1));
            list.add(LayerSpec.range(label, position, position + size));
            firstNumber += size;
            position += size;
        }
    }
}
