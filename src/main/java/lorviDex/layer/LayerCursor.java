package lorviDex.layer;

import lorviDex.track3.Track;

/**
 * Stateful cursor that traverses tracks across all available layers.
 */
public final class LayerCursor {
    protected int layer;
    protected int position;
    protected BindingPair source;

    public LayerCursor(BindingPair source) {
        this.source = source;
    }

    /**
     * A negative layer, or a channel missing from the layer, leaves the cursor invalid.
     */
    public final void seek(int layerIndex, int channelId) {
        if (layerIndex < 0) {
            this.layer = layerIndex;
            this.position = -1;
            return;
        }
        this.position = this.source.getLayer(layerIndex).indexOfChannel(channelId);
        this.layer = layerIndex;
    }

    public final boolean isValid() {
        return layer != -1 && position != -1;
    }

    /**
     * Skips blanks and mixes, whose ids are negative or at least 10000. At the end of a layer it
     * continues in the next non-empty layer. Returns 0 when no other non-empty layer exists.
     */
    public final int next() {
        Track entry;
        do {
            position += 1;
            final int lpos = source.getLayer(layer).getItemCount();
            Layer currentLayer;
            if (position == lpos) {
                position = 0;
                // findLayer also moves this.layer to the layer it returns.
                currentLayer = this.findLayer(layer + 1, 1, layer);
                if (currentLayer == null) {
                    return 0;
                }
            } else {
                currentLayer = source.getLayer(layer);
            }
            entry = (Track) currentLayer.getItems().get(position);
        } while (entry.index < 0 || entry.index >= 10000);
        return entry.index;
    }

    public final int previous() {
        Track entry;
        do {
            position -= 1;
            Layer currentLayer;
            if (position == -1) {
                currentLayer = this.findLayer(layer - 1, -1, layer);
                if (currentLayer == null) {
                    return 0;
                }
                // Going backwards lands on the last item of the found layer.
                position = currentLayer.getItemCount() - 1;
            } else {
                currentLayer = source.getLayer(layer);
            }
            entry = (Track) currentLayer.getItems().get(position);
        } while (entry.index < 0 || entry.index >= 10000);
        return entry.index;
    }

    /**
     * Walks in steps of ci, wrapping at both ends and skipping empty layers. It returns null on
     * reaching scidx, so the starting layer is never returned.
     */
    private Layer findLayer(final int cidx, final int ci, final int scidx) {
        int cidx0 = cidx;
        while (true) {
            final int rlcount = source.getCount();
            if (rlcount == 0) {
                return null;
            }
            if (cidx0 < 0) {
                cidx0 = rlcount - 1;
            }

            if (cidx0 >= rlcount) {
                cidx0 = 0;
            }

            if (cidx0 == scidx) {
                return null;
            }

            Layer rlayer = source.getLayer(cidx0);
            if (rlayer.getItemCount() != 0) {
                this.layer = cidx0;
                return rlayer;
            }
            cidx0 += ci;
        }
    }
}
