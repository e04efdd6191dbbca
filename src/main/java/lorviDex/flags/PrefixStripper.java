/*
 * Names a value by dropping its first N characters, where N is the length of the track layer's
 * label. N is read once in the constructor, so later label changes do not affect it.
 */
package lorviDex.flags;

import lorviDex.observable.Value;
import lorviDex.scene2.NameProvider;
import lorviDex.track.Track;

/**
 * Takes the layer prefix off the given value name
 */
public final class PrefixStripper implements NameProvider {

    private final int prefixLength;

    public final Track source;

    public PrefixStripper(Track track) {
        this.source = track;
        this.prefixLength = track.layer.label.length();
    }

    @Override
    public final String nameOf(Value value) {
        // String.substring throws when the value name is shorter than the stored prefix length.
        return value.getName().substring(prefixLength);
    }
}
