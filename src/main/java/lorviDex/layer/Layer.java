package lorviDex.layer;

import lorviDex.devson.DevsonObject;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer2.MixerTrack;
import lorviDex.track3.Track;

import java.util.List;

/**
 * Named, ordered list of {@link Track} entries.
 */
public interface Layer {
    /**
     * Returns the number of tracks currently stored in this layer.
     */
    int getItemCount();

    /**
     * Returns a human-readable label for the item at the specified index.
     */
    String getItemName(int itemIndex);

    /**
     * Indicates whether this layer can host another track.
     */
    boolean hasRoom();

    /**
     * Determines if this layer exposes user-selectable entries.
     */
    boolean isSelectable();

    /**
     * Retrieves the selected index.
     */
    int getSelected();

    /**
     * Indicates whether a mix id is set for this layer.
     */
    boolean isDirty();

    /**
     * Returns the mutable collection of {@link Track} instances stored in this layer.
     */
    List getItems();

    /**
     * Looks up the channel stored under the specified identifier, or null.
     */
    lorviDex.track.Track getChannelById(int id);

    /**
     * Retrieves the storage index of the provided channel id.
     */
    int indexOfChannel(int channelId);

    /**
     * Returns the stored layer name used for serialization and UI labels.
     */
    String getName();

    /**
     * Renames the current layer instance.
     */
    void setName(String name);

    /**
     * Returns the mix id set for this layer, or -1.
     */
    int getSelectedIndex();

    /**
     * Imports a {@link DevsonObject} payload into this model.
     */
    void load(DevsonObject data, MixerBase mixer);

    /**
     * Serializes this model into a {@link DevsonObject}.
     */
    DevsonObject save();

    /**
     * Applies a pre-built {@link LayerSpec}.
     */
    void applySpec(LayerSpec spec, MixerBase mixer);

    /**
     * Appends a track to the layer.
     */
    void addItem(Track track);

    /**
     * Adds a mixer-produced channel wrapper.
     */
    int addChannel(MixerTrack channel);

    /**
     * Removes the track bound to the given identifier.
     */
    void removeChannel(int id);

    /**
     * Moves an item to another position inside the layer.
     */
    void moveItem(int fromIndex, int toIndex);
}
