/*
 * Rebuilds the inherited track list from one of three inputs: a predefined layer from the
 * transport's LayerProvider, the channel ranges of a mix, or the channels whose switch value has a
 * given bit set. A rebuild clears the list and the dirty flag first. selected records which
 * provider layer, if any, is shown, and only loadMix sets dirty and selectedIndex.
 */
package lorviDex.layer;

import lorviDex.mixer.MixerBase;
import lorviDex.mixer2.MixerTrack;
import lorviDex.mixer2.Range;
import lorviDex.track3.TrackFactory;

import java.util.List;

/**
 * Mutable layer used during interactive selection workflows.
 */
public final class SelectionLayerModel extends LayerModel {
	public int selected = -1;
	private final MixerBase context;
	private final LayerProvider layers;

	public SelectionLayerModel(MixerBase context) {
		this.context = context;
		this.layers = context.getTransport();
	}

	public final int getSelected() {
		return this.selected;
	}

	public final void clear() {
		super.clear();
		this.dirty = false;
	}

	/**
	 * selected is stored even when i is past the end of the provider's list; in that case the
	 * current tracks stay as they are.
	 */
	public final void selectLayer(int i) {
		List layers = this.layers.getLayers();
		this.selected = i;
		if (i < layers.size()) {
			this.clear();
			final LayerSpec spec = (LayerSpec) layers.get(i);
			int[] arr = spec.indices;
			for (final int item : arr) {
				this.addItem(TrackFactory.create(item, this.context));
			}
		}
	}

	public final void loadMix(MixerTrack mix) {
		this.selected = -1;
		this.clear();
		int mixIndex = mix.commonMixId();
		// commonMixId values of -100 and -1 both mean no shared mix. Either leaves dirty false and
		// selectedIndex at its previous value, since clear does not reset it.
		if (mixIndex != -100 && mixIndex != -1) {
			this.dirty = true;
			this.selectedIndex = mixIndex;
		}
		final Range[] arr = mix.asArray();
		for (final Range entry : arr) {
			this.addItem(TrackFactory.create(entry.start, this.context));
		}
	}

	public final void selectByMask(int number) {
		this.selected = -1;
		this.clear();
		// number picks one bit: 3 gives mask 8, so a channel with switch value 12 is added and one
		// with 4 is not. Channels without a wave are skipped, and each added track uses the
		// channel's array position as its id.
		int bits = 1 << number;
		for (int i = 0; i < this.context.channels.length; ++i) {
			final lorviDex.track.Track channel = this.context.channels[i];
			if (channel.wave != null && (((Integer) channel.wave.switchLabel.getValue()).intValue()
					& bits) != 0) {
				this.addItem(TrackFactory.create(i, this.context));
			}
		}
	}

	public final boolean isSelectable() {
		return true;
	}

}
