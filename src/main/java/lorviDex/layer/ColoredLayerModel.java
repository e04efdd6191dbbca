/*
 * Adds per-track colors to the base layer's stored form. Loading runs the base load first so the
 * tracks exist, then applies any stored colors to them. Saving takes the base output and adds a
 * color to each matching entry.
 */
package lorviDex.layer;

import lorviDex.devson.DevsonObject;
import lorviDex.mixer.MixerBase;
import lorviDex.track3.Track;

/**
 * Layer variant that persists track colors alongside identifiers.
 */
public final class ColoredLayerModel extends LayerModel {
    public final void load(final DevsonObject source, final MixerBase ctx) {
        super.load(source, ctx);
        DevsonObject[] items = source.getObjects("items");
        for (final DevsonObject obj : items) {
            // 1234 is the default when channelID is absent, so only channel entries are recolored
            // here. Mix entries already carry their color in the base format. A color of -1 means
            // none was stored.
            int value = (Integer) obj.getTyped("channelID", 1234, Integer.class);
            if (value != 1234) {
                int color = (Integer) obj.getTyped("color", -1, Integer.class);
                if (color != -1) {
                    this.getChannelById(value).node.output.setValue(Integer.valueOf(color), this);
                }
            }
        }
    }

    public final DevsonObject save() {
        DevsonObject result = super.save();
        DevsonObject[] items = result.getObjects("items");
        for (int i = 0; i < items.length; ++i) {
            DevsonObject item = items[i];
            Track channel = (Track) this.items.get(i);
            // Entry i of the saved items lines up with track i, because the base save writes one
            // entry per track in list order.
            if (channel.source != null && !channel.isLinked()) {
                item.setInt("color", ((Integer) channel.source.node.output.getValue()).intValue());
            }
        }
        return result;
    }

}
