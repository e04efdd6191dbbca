package lorviDex.panel4;

import lorviDex.observable.Value;
import lorviDex.track.Track;

/**
 * Chooses the Value a track's list button shows as its label.
 */
public interface ItemResolver {
    Value resolve(Track track);
}
