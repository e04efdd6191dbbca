package lorviDex.view;

import lorviDex.filter3.FilterState;
import lorviDex.model.Scorer;

/**
 * stores the screen position of a band handle as well as the response calculated from said band
 */
final class BandPoint extends FilterState {
	public float screenX;
	public float screenY;

	/**
	 * bandAmount is the filter bank's bucket count, filterResponse.bandCount.
	 */
	BandPoint(int bandAmount, Scorer unit) {
		super(bandAmount, unit);
	}
}
