package lorviDex.panel4;

import lorviDex.observable.Value;
import lorviDex.track.Track;

/**
 * Chooses which Value a track's list button is bound to.
 */
public interface ItemResolver {
    Value resolve(Track track);
}
