/*
 * Describes a layer to build: its name, the track ids in order, and, for ids of 10000 and above,
 * the mix data found at entries[id - 10000].
 */
package lorviDex.layer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description of a {@link Layer}: its name, channel ids and mix entries.
 */
public final class LayerSpec {
    public List entries = new ArrayList();
    public String name;
    public int[] indices;

    public LayerSpec() {
        this.name = "Layer";
    }

    /**
     * Specs made through this path carry no mix entries, so entries is null.
     */
    private LayerSpec(String name, int[] indices, byte dummy) {
        this.name = name;
        this.indices = indices;
        this.entries = null;
    }

    public LayerSpec(String name, int[] indices) {
        this(name, indices, (byte) 0);
    }

    /**
     * Fills ids from start up to but not including end, so range("A", 3, 6) gives [3, 4, 5]. An
     * end below start makes the array size negative, and the allocation throws.
     */
    public static LayerSpec range(final String name, final int start, final int end) {
        int[] indices = new int[end - start];
        int position = 0;
        for (int value = start; value < end; position += 1) {
            indices[position] = value;
            value += 1;
        }

        return new LayerSpec(name, indices);
    }
}
