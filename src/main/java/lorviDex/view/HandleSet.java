/*
 * Pairs each band's path mesh with its BandPoint, indexed by band number.
 */
package lorviDex.view;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;

final class HandleSet {
	final PolygonRegion[] sprites;
	final BandPoint[] points;

	HandleSet(PolygonRegion[] sprites, BandPoint[] points) {
		this.sprites = sprites;
		this.points = points;
	}
}
