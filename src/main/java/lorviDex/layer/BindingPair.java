package lorviDex.layer;

import lorviDex.devson.DevsonFileReader;
import lorviDex.devson.DevsonFileWriter;
import lorviDex.devson.DevsonObject;
import lorviDex.devson.DevsonValue;
import lorviDex.devson.DevsonVersionException;
import lorviDex.mixer.ChannelSelector;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.settings2.Document;
import lorviDex.settings2.Option;
import lorviDex.text.NamedValue;
import lorviDex.track.Track;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Layers of the mixer home screen and what the strips show: the app's layers in the order of their
 * selectors (spacers between them), the shown layer, the selection layer, and sends on fader (on
 * and target mix). Stored as the settings scope 0.
 */
public final class BindingPair implements Document {
    private final MixerBase mixer;
    private final LayerProvider provider;

    /** Layers and spacers in display order. */
    public final List selectors = new ArrayList();
    /** The layers of the selectors without the spacers; refresh rebuilds it. */
    public final List layers = new ArrayList();
    /** Temporary layer of a group, a mix or a DCA, shown as layer -1. */
    public final SelectionLayerModel editor;

    /** Index of the shown layer in layers, or -1 while the selection layer is shown. */
    public final Value selectedLayer = ObservableValue.of(0);
    public final Value layerValue = selectedLayer;
    public final Value source = selectedLayer;
    public final Value layerSource = selectedLayer;

    /** Sends on fader on or off. */
    public final Value enabled = ObservableValue.of(Boolean.FALSE);
    public final Value enabledState = enabled;
    public final Value channelValue = enabled;
    public final Value valueSource = enabled;
    public final Value selectionValue = enabled;
    public final Value scopeRestricted = enabled;

    /** Target mix of sends on fader; -1 is the main mix. */
    public final Value index = ObservableValue.of(0);
    public final Value selectedItem = index;
    public final Value contentState = index;
    public final Value disconnectValue = index;
    public final Value activeScope = index;

    /** The entry of the main mix among the targets. */
    public final NamedValue names;
    /** Whether the mix the strips show is a linked pair. */
    public boolean stereo;
    /** Strips shown per layer; 200 is Auto, the size of the shown layer. */
    public int channelCount = 200;

    private int lastLayer;
    private Value link;
    private final BooleanListener linkListener = new BooleanListener(this, (byte) 0);

    public BindingPair(MixerBase mixer) {
        this.mixer = mixer;
        this.provider = mixer.getTransport();
        this.editor = new SelectionLayerModel(mixer);
        this.names = NamedValue.of(mixer.channelTypes.mains.name, -1);
        // Registered first, so the link state is current before other listeners read it.
        selectedLayer.addListener((v, sender, sub) -> followLink());
        enabled.addListener((v, sender, sub) -> followLink());
        index.addListener((v, sender, sub) -> followLink());
    }

    public final int getCount() {
        return layers.size();
    }

    public final Layer getLayer(int layerIndex) {
        if (layerIndex == -1) {
            return editor;
        }
        return (Layer) layers.get(layerIndex);
    }

    public final Layer currentLayer() {
        return getLayer((Integer) selectedLayer.getValue());
    }

    /**
     * The mix the strips show: the sends on fader target while that is on, else the mix of the
     * shown layer if withLayer is set and it has one, else -1 (main).
     */
    public final int currentChannel(boolean withLayer) {
        if ((Boolean) enabled.getValue()) {
            return (Integer) index.getValue();
        }
        Layer layer = currentLayer();
        if (withLayer && layer.isDirty()) {
            return layer.getSelectedIndex();
        }
        return -1;
    }

    /**
     * Shows the selection layer, or goes back to the layer shown before it.
     */
    public final void setActive(boolean active) {
        int shown = (Integer) selectedLayer.getValue();
        if (active) {
            if (shown != -1) {
                lastLayer = shown;
            }
            // Notifies even when the selection layer is already shown, as its items have changed.
            selectedLayer.setValue(-1, this);
        } else if (shown == -1) {
            selectedLayer.setValue(clamp(lastLayer), this);
        }
    }

    public final void addSelector(ChannelSelector selector) {
        selectors.add(selector);
        refresh();
    }

    public final int selectorCount() {
        return selectors.size();
    }

    /** Visible strips: the shown layer's size in Auto mode, at most 32. */
    public final int columnCount() {
        int count = channelCount == 200 ? currentLayer().getItemCount() : channelCount;
        return Math.min(32, count);
    }

    /**
     * Replaces all layers with the mixer's default layers and shows the first.
     */
    public final void resetToDefaults() {
        selectors.clear();
        for (LayerSpec spec : (List<LayerSpec>) provider.getLayers()) {
            Layer layer = provider.getLayer();
            layer.applySpec(spec, mixer);
            selectors.add(new ChannelSelector(layer));
        }
        rebuild();
        selectedLayer.setValue(0, this);
    }

    /**
     * Applies the selectors to the layers; without any layer the defaults are restored.
     */
    @Override
    public final void refresh() {
        rebuild();
        if (layers.isEmpty()) {
            resetToDefaults();
            return;
        }
        int shown = (Integer) selectedLayer.getValue();
        selectedLayer.setValue(shown == -1 ? -1 : clamp(shown), this);
    }

    private void rebuild() {
        layers.clear();
        for (ChannelSelector selector : (List<ChannelSelector>) selectors) {
            if (selector.index != ChannelSelector.ONE.intValue()) {
                layers.add(selector.ch);
            }
        }
    }

    private int clamp(int layerIndex) {
        return Math.max(0, Math.min(layerIndex, layers.size() - 1));
    }

    /**
     * Moves the link listener to the link switch of the mix now shown.
     */
    private void followLink() {
        Track target = layers.isEmpty() ? null : mixer.getChannel(currentChannel(true));
        Value next = target == null ? null : mixer.getSource(target.layer.index);
        if (next != link) {
            if (link != null) {
                link.removeListener(linkListener);
            }
            if (next != null) {
                next.addListener(linkListener);
            }
            link = next;
        }
        stereo = link != null && (Boolean) link.getValue();
    }

    @Override
    public final void readFrom(File f) throws IOException {
        DevsonObject data;
        try {
            data = new DevsonFileReader().read(f);
        } catch (DevsonVersionException e) {
            throw new IOException("Could not read layers");
        }
        selectors.clear();
        DevsonObject[] items = data.getObjects("layers");
        if (items != null) {
            for (DevsonObject item : items) {
                if ("spacer".equals(item.getTyped("type", "layer", String.class))) {
                    selectors.add(new ChannelSelector(ChannelSelector.ONE.intValue()));
                } else {
                    Layer layer = provider.getLayer();
                    layer.load(item, mixer);
                    selectors.add(new ChannelSelector(layer));
                }
            }
        }
        channelCount = data.getInt("channels", channelCount);
        refresh();
    }

    @Override
    public final void writeTo(File f) throws IOException {
        DevsonValue items = new DevsonValue();
        for (ChannelSelector selector : (List<ChannelSelector>) selectors) {
            if (selector.index == ChannelSelector.ONE.intValue()) {
                DevsonObject spacer = new DevsonObject();
                spacer.setString("type", "spacer");
                items.setObject(spacer);
            } else {
                items.setObject(selector.ch.save());
            }
        }
        DevsonObject data = new DevsonObject();
        data.setValue("layers", items);
        data.setInt("channels", channelCount);
        new DevsonFileWriter(data).write(f);
    }

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final String getPath() {
        return "layers.layers";
    }

    @Override
    public final Option getOption() {
        return new Option(0, "Layers");
    }
}
