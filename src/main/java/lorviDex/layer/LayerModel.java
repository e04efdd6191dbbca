/*
 * Keeps an ordered list of tracks whose index field tells what each entry is: below 10000 a mixer
 * channel id, -1 a blank slot, and 10000 or above a custom mix wrapping a MixerTrack. load and
 * applySpec build the list from a stored object or a LayerSpec, and save writes it back in the
 * same order. The lookup and edit methods find entries by that index. Nothing in this class
 * changes the dirty flag or the selected index.
 */
package lorviDex.layer;

import lorviDex.devson.DevsonObject;
import lorviDex.devson.DevsonValue;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer2.MixerTrack;
import lorviDex.mixer2.Range;
import lorviDex.track3.Track;
import lorviDex.track3.TrackFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Named layer composed of {@link Track} entries.
 */
public class LayerModel implements Layer {
    boolean dirty = false;
    int selectedIndex = -1;
    protected final List items = new ArrayList<>();
    public String name = "Layer";

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public void load(final DevsonObject source, final MixerBase ctx) {
        this.name = (String) source.getTyped("name", "Unnamed", String.class);
        DevsonObject[] objects = source.getObjects("items");
        // entries without a channel id are custom mixes, numbered from 10000
        int uid = 10000;
        for (final DevsonObject obj : objects) {
            // 1234 is the default returned when channelID is missing, so it marks a mix stored in
            // full; -1 marks a blank slot. For items [{channelID:5},{},{channelID:-1},{}] the list
            // becomes channel 5, mix 10000, blank, mix 10001.
            int value = (Integer) obj.getTyped("channelID", 1234, Integer.class);
            if (value != 1234) {
                if (value != -1) {
                    items.add(TrackFactory.create(value, ctx));
                    continue;
                }
                items.add(TrackFactory.create(-1, (MixerBase) null));
                continue;
            }
            MixerTrack channel = new MixerTrack(obj, ctx);
            items.add(TrackFactory.bind(uid, channel));
            ++uid;
        }
    }

    public DevsonObject save() {
        DevsonObject result = new DevsonObject();
        result.setString("type", "layer");
        result.setString("name", this.name);
        DevsonValue arr = new DevsonValue();
        for (final Track t : (List<Track>) this.items) {
            int index = t.index;
            // Ids below 10000 (channels and blanks) store only the id. Mixes store their name,
            // color, mix id and the start of each channel range as strings, and load passes such
            // an object back to the MixerTrack constructor.
            if (index < 10000) {
                DevsonObject o = new DevsonObject();
                o.setInt("channelID", index);
                arr.setObject(o);
            } else {
                MixerTrack track = (MixerTrack) t.source;
                DevsonObject o = new DevsonObject();
                o.setString("name", (String) track.node.input.getValue());
                o.setInt("color", ((Integer) track.node.output.getValue()).intValue());
                o.setInt("mixID", track.commonMixId());
                Range[] channelRanges = track.asArray();
                String[] view = new String[channelRanges.length];
                for (int item = 0; item < channelRanges.length; item++) {
                    view[item] = String.valueOf(channelRanges[item].start);
                }
                DevsonValue list = new DevsonValue();
                for (final String id : view) {
                    list.setString(id);
                }
                o.values.put("channels", list);
                arr.setObject(o);
            }
        }
        result.setValue("items", arr);
        return result;
    }

    /**
     * A negative index gives "Unknown". Tracks with a source show its input value; sourceless
     * tracks read "--Blank--" when their index is -1 and "---" otherwise.
     */
    public final String getItemName(int index) {
        if (index < 0) {
            return "Unknown";
        }
        final Track track = (Track) this.items.get(index);
        if (track.source != null) {
            return (String) track.source.node.input.valueOrDefault();
        }
        if (track.index == -1) {
            return "--Blank--";
        }
        return "---";
    }

    public final int indexOfChannel(int channelId) {
        int length = this.items.size();
        for (int i = 0; i < length; ++i) {
            if (((Track) this.items.get(i)).index == channelId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Caps a layer at 32 tracks by this check; addItem and addChannel do not consult it.
     */
    public final boolean hasRoom() {
        return this.items.size() < 32;
    }

    /**
     * newSpot counts positions after the removal: for [A,B,C], moveItem(0,2) removes A to give
     * [B,C], then inserts it at 2, giving [B,C,A].
     */
    public final void moveItem(int index, int newSpot) {
        Track item = (Track) items.get(index);
        this.items.remove(index);
        this.items.add(newSpot, item);
    }

    public void clear() {
        this.items.clear();
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void applySpec(final LayerSpec spec, final MixerBase ctx) {
        this.name = spec.name;
        if (spec.indices != null) {
            for (int i = 0; i < spec.indices.length; ++i) {
                int index = spec.indices[i];
                Track item;
                if (index != -1) {
                    // Ids of 10000 and above select spec.entries by offset, so id 10002 builds a
                    // mix from entries.get(2).
                    if (index >= 10000) {
                        LayerData data = (LayerData) spec.entries.get(index - 10000);
                        item = TrackFactory.bind(index, new MixerTrack(data, ctx));
                    } else {
                        item = TrackFactory.create(index, ctx);
                    }
                } else {
                    item = TrackFactory.create(-1, (MixerBase) null);
                }

                this.addItem(item);
            }
        }
    }

    public final void addItem(Track item) {
        this.items.add(item);
    }

    public final int addChannel(MixerTrack channel) {
        List usedUids = new ArrayList();
        for (final Track item : (List<Track>) this.items) {
            if (item.index >= 10000) {
                usedUids.add(item.index);
            }
        }
        // Picks the lowest id from 10000 to 10099 not yet used; with 10000 and 10002 taken it
        // returns 10001. If all hundred are taken, the channel is still added, with id -1.
        int nextUid = -1;
        int uid = 10000;
        while (uid < 10100) {
            if (!usedUids.contains(uid)) {
                nextUid = uid;
                break;
            }
            ++uid;
        }

        this.items.add(TrackFactory.bind(nextUid, channel));
        return nextUid;
    }

    /**
     * Returns the source of the first track with that index, or null when no track matches.
     */
    public final lorviDex.track.Track getChannelById(final int id) {
        Track channel = null;
        for (final Track item : (List<Track>) this.items) {
            if (item.index == id) {
                channel = item;
                break;
            }
        }
        if (channel == null) {
            return null;
        }
        return channel.source;
    }

    public final void removeChannel(int id) {
        for (int i = 0; i < this.items.size(); ++i) {
            if (((Track) this.items.get(i)).index == id) {
                this.items.remove(i);
            }
        }
    }

    public final List getItems() {
        return this.items;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public int getSelected() {
        return 0;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

}
