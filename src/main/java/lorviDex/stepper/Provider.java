/*
 * Supplies an array of tracks; ProviderBase implements it partially.
 */
package lorviDex.stepper;

import lorviDex.track.Track;

public interface Provider
{
	Track[] getTracks();
}
