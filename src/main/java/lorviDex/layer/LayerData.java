package lorviDex.layer;

import lorviDex.mixer2.Range;

/**
 * Data of a mix entry referenced by a {@link LayerSpec}.
 */
public final class LayerData {
	/**
	 * Reached from a LayerSpec by mix id minus 10000, so 10001 reads entries.get(1).
	 */
	public int layerIndex;
	public Range[] channels;
	public String tag = "IDCA";
}
