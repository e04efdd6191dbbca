/*
 * Predicate that decides which tracks MixerBase.getChannels keeps.
 */
package lorviDex.mixer;

import lorviDex.track.Track;

public interface ChannelFilter
{
  boolean includeChannel(Track channel);
}
