/*
 * Test of whether a Track has a feature; Choice carries one of these or null.
 */
package lorviDex.menu;

import lorviDex.track.Track;

public interface FeatureSet {
    boolean hasFeature(Track track);
}
